package com.next.waywishful;

public class FileProvider extends androidx.core.content.FileProvider {
}

/*
 * Holds one shared Gson, which callers reuse for logging and for parsing responses.
 */
package com.next.waywishful.utils;

import com.google.gson.Gson;

public class Instance {
    public static Gson gson = new Gson();
}

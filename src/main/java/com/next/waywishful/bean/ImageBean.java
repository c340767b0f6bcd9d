package com.next.waywishful.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * The chosen photo files, handed on to the next screen.
 */
public class ImageBean implements Serializable {

    private List<File> imgFile;

    public List<File> getImgFile() {
        return imgFile;
    }

    public void setImgFile(List<File> imgFile) {
        this.imgFile = imgFile;
    }
}

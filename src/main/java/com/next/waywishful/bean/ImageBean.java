package com.next.waywishful.bean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen photo files, handed on to the next screen.
 */
public class ImageBean implements Serializable {

    private List<File> imgFile;

    public List<File> getImgFile() {
        return imgFile;
    }

    // A copy: the form clears its list once the next screen is started (an Intent in the same
    // process may hand on this very object, unparcelled).
    public void setImgFile(List<File> imgFile) {
        this.imgFile = new ArrayList<>(imgFile);
    }
}

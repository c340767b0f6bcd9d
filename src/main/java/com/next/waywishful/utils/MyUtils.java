/*
 * Downloads a bitmap from a URL, and saves a bitmap as a JPEG in the app's external pictures
 * directory.
 */
package com.next.waywishful.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.next.waywishful.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class MyUtils {

    // 下载网络图片，须在子线程调用
    public static Bitmap returnBitMap(String path) {
        // The stream is closed automatically. An IOException returns null, and decodeStream can
        // also return null for data it cannot decode.
        try (InputStream in = new URL(path).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static File saveImageToGallery(Bitmap bmp) {
        File dir = MyApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file name is the current time in milliseconds plus ".jpg". Compression uses the top
        // quality of 100.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A write failure returns null. Otherwise the written file is returned.
            return null;
        }
        return file;
    }
}

package com.miteren.kidsdrawingboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Utill {

    /**
     * The files of an asset folder as asset paths, "folder/name", ready for getBitmapFromAsset.
     */
    public static String[] listAssetFiles(String folder, Context context) throws IOException {
        String[] files = context.getAssets().list(folder);
        for (int i = 0; i < files.length; i++) {
            files[i] = folder + "/" + files[i];
        }
        return files;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Returns null when the asset can't be read.
     */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

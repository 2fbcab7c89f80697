/*
 * Scales a bitmap to an exact width and height, with bilinear filtering turned on.
 */
package com.miteren.kidsdrawingboard.adapter;

import android.graphics.Bitmap;

public class Image {
    public static Bitmap getScaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

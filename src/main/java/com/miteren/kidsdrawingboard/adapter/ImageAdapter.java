/*
 * Feeds a grid with one image per path in a private copy of the given array. For each cell,
 * getView reads the bitmap from the assets or from a file path, depending on imageSource, scales
 * it to a square of iconSize pixels with Image.getScaleBitmap and shows it. The context must be an
 * Activity, because getView casts it to one to get a layout inflater.
 */
package com.miteren.kidsdrawingboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.drawing.Draw;
import com.miteren.kidsdrawingboard.utils.Utill;

public class ImageAdapter extends BaseAdapter {
    /**
     * Filled by arraycopy in both constructors, so later changes to the caller's array do not
     * reach the grid.
     */
    String[] list;
    String imageSource;
    /**
     * Shared across getView calls; it holds the last bitmap that was loaded.
     */
    Bitmap bmp = null;
    int iconSize;
    Context mContext;
    Draw myDraw;


    public ImageAdapter(String[] list, String imageSource, Context context) {
        this.list = new String[list.length];
        System.arraycopy(list, 0, this.list, 0, list.length);
        this.imageSource = imageSource;
        mContext = context;
        // Density 1.5 gives 135, and density 2.75 gives 247.
        iconSize = (int)(context.getResources().getDisplayMetrics().density*90) ;
    }
    /**
     * Takes an explicit icon size in pixels instead of deriving it from screen density.
     */
    public ImageAdapter(String[] list, String imageSource, Context context,int iconSize) {
        this.list = new String[list.length];
        System.arraycopy(list, 0, this.list, 0, list.length);
        this.imageSource = imageSource;
        mContext = context;
        this.iconSize = iconSize ;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position tells rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // A recycled convertView is reused, and a new cell is inflated only when none is given.
        if (view == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            view = inflater.inflate(R.layout.grid_item, parent, false);
        }

        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only "assets" and "sd" load a bitmap; any other imageSource leaves bmp holding the
        // previous cell's image.
        if (imageSource.equals("assets")) {
            Log.d("", "listassest" + list[position]);
            bmp = Utill.getBitmapFromAsset(mContext, list[position]);
        }
        if (imageSource.equals("sd")) {
            Log.d("", "listsd" + list[position]);
            BitmapFactory.Options bo = new BitmapFactory.Options();
            // ARGB_8888 keeps alpha and uses four bytes per pixel.
            bo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeFile returns null when the file is missing or can't be decoded.
            bmp = BitmapFactory.decodeFile(list[position], bo);
        }

        // Width and height are both iconSize, so a density of 1.5 gives a 135 by 135 pixel square.
        bmp = Image.getScaleBitmap(bmp, iconSize, iconSize);
        imageView.setImageBitmap(bmp);

        return view;
    }
}

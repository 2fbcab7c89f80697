/*
 * Builds a one-shot RGB picker dialog: a single listener shared by the three sliders repaints the
 * preview from all three progress values on every change. The OK button reads the same three
 * values again to build the colour it reports. No state outlives the call, since the sliders
 * themselves hold the chosen channels.
 */
package com.miteren.kidsdrawingboard.drawing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.miteren.kidsdrawingboard.R;

/**
 * Shows R.layout.color_picker: red, green and blue sliders over a preview of their colour. OK hands
 * the colour to the listener.
 */
public class ColorPickerDialog1 {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public static void show(Activity activity, String title, String okText, final OnColorChangedListener listener) {
        View picker = activity.getLayoutInflater().inflate(R.layout.color_picker, null);
        final View preview = picker.findViewById(R.id.preview);
        final SeekBar red = picker.findViewById(R.id.redBar);
        final SeekBar green = picker.findViewById(R.id.greenBar);
        final SeekBar blue = picker.findViewById(R.id.blueBar);
        // Reads every bar rather than only the one that moved, so the preview always shows the
        // full colour.
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bars at 255, 128 and 0 give the opaque colour 0xFFFF8000.
                preview.setBackgroundColor(Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        red.setOnSeekBarChangeListener(update);
        green.setOnSeekBarChangeListener(update);
        blue.setOnSeekBarChangeListener(update);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(title);
        alert.setView(picker);
        alert.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only OK reports a colour. Closing the dialog any other way leaves the listener
                // uncalled. The bars are read at tap time, not taken from the preview.
                listener.onColorChanged(Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress()));
            }
        });
        alert.show();
    }
}

/*
 * Presents the twelve tagged buttons of the pattern_picker layout in a dialog and reports the tag
 * of the tapped one to the caller before dismissing it. show keeps the listener in a static field,
 * inflates the layout, binds each button to one shared click handler and displays the view with a
 * new AlertDialog.Builder. The handler reads the static listener and dialog when tapped, so both
 * follow the most recent show call.
 */
package com.miteren.kidsdrawingboard.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miteren.kidsdrawingboard.R;

public class PatternDialog {

    /**
     * Delivers the tapped button's tag as a string.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String abc);
    }

    static AlertDialog dialog;
    static AlertDialog.Builder alert;
    private static OnTextChangedListener mListener;
    static String tag = "PatternDialog";

    public static void show(Activity activity, String title, String contentText, PatternDialog.OnTextChangedListener listener) {

        mListener = listener;
        // All twelve buttons share this handler; which choice is reported rests only on the view's
        // tag, so a tag "pattern3" would arrive as "pattern3".
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depends on the pattern_picker layout giving each button a tag.
                String data=view.getTag().toString();
                mListener.onTextChanged(data);
                // Dismissal follows the listener call, so the caller handles the choice first.
                dialog.dismiss();


            }
        };

        View pickerView;
        Button pattern1,pattern2,pattern3,pattern4,pattern5,pattern6,pattern7,pattern8,pattern9,pattern10,pattern11,pattern12;
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            // No parent is given because the builder's setView places the view inside the dialog.
            pickerView = inflater.inflate(R.layout.pattern_picker, null);
            pattern1 = pickerView.findViewById(R.id.pattern1);
            pattern2 = pickerView.findViewById(R.id.pattern2);
            pattern3 = pickerView.findViewById(R.id.pattern3);
            pattern4 = pickerView.findViewById(R.id.pattern4);
            pattern5 = pickerView.findViewById(R.id.pattern5);
            pattern6 = pickerView.findViewById(R.id.pattern6);
            pattern7 = pickerView.findViewById(R.id.pattern7);
            pattern8 = pickerView.findViewById(R.id.pattern8);
            pattern9 = pickerView.findViewById(R.id.pattern9);
            pattern10 = pickerView.findViewById(R.id.pattern10);
            pattern11 = pickerView.findViewById(R.id.pattern11);
            pattern12= pickerView.findViewById(R.id.pattern12);
        } catch (InflateException ex) {
            // fall back to a blank view and one shared placeholder button
            pickerView = new View(activity);
            // This button stays outside pickerView, so the fallback dialog is blank and
            // untappable; aliasing all twelve variables to it lets the listener calls below
            // proceed.
            pattern1= new Button(activity);
            pattern2= pattern1;
            pattern3= pattern1;
            pattern4= pattern1;
            pattern5= pattern1;
            pattern6= pattern1;
            pattern7= pattern1;
            pattern8= pattern1;
            pattern9= pattern1;
            pattern10= pattern1;
            pattern11= pattern1;
            pattern12= pattern1;
        }

        pattern1.setOnClickListener(mClickListener);
        pattern2.setOnClickListener(mClickListener);
        pattern3.setOnClickListener(mClickListener);
        pattern4.setOnClickListener(mClickListener);
        pattern5.setOnClickListener(mClickListener);
        pattern6.setOnClickListener(mClickListener);
        pattern7.setOnClickListener(mClickListener);
        pattern8.setOnClickListener(mClickListener);
        pattern9.setOnClickListener(mClickListener);
        pattern10.setOnClickListener(mClickListener);
        pattern11.setOnClickListener(mClickListener);
        pattern12.setOnClickListener(mClickListener);



        alert = new AlertDialog.Builder(activity);

        alert.setView(pickerView);


        // The dialog is stored as it appears, so any later tap finds it set.
        dialog = alert.show();

    }

}

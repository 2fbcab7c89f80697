/*
 * Shows a dialog of ten buttons from the number layout; tapping one sends its tag, as a string, to
 * the caller's listener and closes the dialog. The listener and dialog are static fields read when
 * a button is tapped, so the newest show call decides which listener is told and which dialog is
 * closed.
 */
package com.miteren.kidsdrawingboard.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miteren.kidsdrawingboard.R;

public class NumberDialog {

    /**
     * Gets the string form of the tapped button's tag.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String abc);
    }

    static AlertDialog dialog;
    static AlertDialog.Builder alert;
    private static OnTextChangedListener mListener;
    static String tag = "NumberDialog";

    public static void show(Activity activity, String title, String contentText, NumberDialog.OnTextChangedListener listener) {

        mListener = listener;
        // Shared by all ten buttons; a button tagged "7" in the layout would produce
        // onTextChanged("7").
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button must carry a layout tag for this lookup to yield a value.
                String data=view.getTag().toString();
                mListener.onTextChanged(data);
                // Runs after the listener, so the selection is delivered before the dialog closes.
                dialog.dismiss();


            }
        };

        View pickerView;
        Button num1,num2,num3,num4,num5,num6,num7,num8,num9,num10;
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            pickerView = inflater.inflate(R.layout.number, null);
            num1 = pickerView.findViewById(R.id.num1);
            num2 = pickerView.findViewById(R.id.num2);
            num3 = pickerView.findViewById(R.id.num3);
            num4 = pickerView.findViewById(R.id.num4);
            num5 = pickerView.findViewById(R.id.num5);
            num6 = pickerView.findViewById(R.id.num6);
            num7 = pickerView.findViewById(R.id.num7);
            num8 = pickerView.findViewById(R.id.num8);
            num9 = pickerView.findViewById(R.id.num9);
            num10 = pickerView.findViewById(R.id.num10);
        } catch (InflateException ex) {
            // fall back to a blank view and one shared placeholder button
            pickerView = new View(activity);
            // Never added to pickerView, so a failed inflate leaves a blank dialog with nothing to
            // tap; the shared reference only keeps the calls below from seeing null.
            num1= new Button(activity);
            num2= num1;
            num3= num1;
            num4= num1;
            num5= num1;
            num6= num1;
            num7= num1;
            num8= num1;
            num9= num1;
            num10= num1;
        }

        num1.setOnClickListener(mClickListener);
        num2.setOnClickListener(mClickListener);
        num3.setOnClickListener(mClickListener);
        num4.setOnClickListener(mClickListener);
        num5.setOnClickListener(mClickListener);
        num6.setOnClickListener(mClickListener);
        num7.setOnClickListener(mClickListener);
        num8.setOnClickListener(mClickListener);
        num9.setOnClickListener(mClickListener);
        num10.setOnClickListener(mClickListener);



        alert = new AlertDialog.Builder(activity);

        alert.setView(pickerView);


        // Assigns dialog as it is shown, which comes before any tap can reach the handler.
        dialog = alert.show();

    }

}

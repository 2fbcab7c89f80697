/*
 * Puts the twenty-six tagged buttons of the fillcolor layout in a dialog and passes the tag of the
 * tapped one to the caller before closing it. show stores the listener statically, inflates the
 * layout, finds each button by id, hooks all of them to a single click handler and shows the
 * result through AlertDialog.Builder. Because the listener and dialog fields are static and read
 * at click time, a second show call redirects taps from any earlier dialog to the new listener and
 * makes them dismiss the new dialog.
 */
package com.miteren.kidsdrawingboard.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miteren.kidsdrawingboard.R;

public class FillColorDialog {

    /**
     * Receives the tapped button's tag converted to a string.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String abc);
    }

    /**
     * Assigned only when alert.show returns; the click handler depends on it to close the dialog.
     */
    static AlertDialog dialog;
    static AlertDialog.Builder alert;
    private static OnTextChangedListener mListener;
    static String tag = "FillColorDialog";

    public static void show(Activity activity, String title, String contentText, FillColorDialog.OnTextChangedListener listener) {

        mListener = listener;
        // A single handler for all buttons: the value reported depends entirely on the tag of the
        // view passed in, for example a tag "c" is delivered as "c".
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on every button in the fillcolor layout carrying a tag; the tag object's
                // toString is what the caller receives.
                String data=view.getTag().toString();
                // The listener is called before dismiss, so the caller can act on the choice while
                // the dialog is still showing.
                mListener.onTextChanged(data);
                dialog.dismiss();


            }
        };

        View pickerView;
        Button a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            // A null parent is passed since setView on the builder attaches the view to the
            // dialog's own container.
            pickerView = inflater.inflate(R.layout.fillcolor, null);
            a = pickerView.findViewById(R.id.a);
            b = pickerView.findViewById(R.id.b);
            c = pickerView.findViewById(R.id.c);
            d = pickerView.findViewById(R.id.d);
            e = pickerView.findViewById(R.id.e);
            f = pickerView.findViewById(R.id.f);
            g = pickerView.findViewById(R.id.g);
            h = pickerView.findViewById(R.id.h);
            i = pickerView.findViewById(R.id.i);
            j = pickerView.findViewById(R.id.j);
            k = pickerView.findViewById(R.id.k);
            l = pickerView.findViewById(R.id.l);
            m = pickerView.findViewById(R.id.m);
            n = pickerView.findViewById(R.id.n);
            o = pickerView.findViewById(R.id.o);
            p = pickerView.findViewById(R.id.p);
            q = pickerView.findViewById(R.id.q);
            r = pickerView.findViewById(R.id.r);
            s = pickerView.findViewById(R.id.s);
            t = pickerView.findViewById(R.id.t);
            u = pickerView.findViewById(R.id.u);
            v = pickerView.findViewById(R.id.v);
            w = pickerView.findViewById(R.id.w);
            x = pickerView.findViewById(R.id.x);
            y = pickerView.findViewById(R.id.y);
            z = pickerView.findViewById(R.id.z);
        } catch (InflateException ex) {
            // fall back to a blank view and one shared placeholder button
            pickerView = new View(activity);
            // This button is not placed in pickerView, so the dialog shows only an empty view and
            // none of the assignments below can fire; pointing all variables at one object keeps
            // the later calls from hitting null.
            a = new Button(activity);
            b = a;
            c = a;
            d = a;
            e = a;
            f = a;
            g = a;
            h = a;
            i = a;
            j = a;
            k = a;
            l = a;
            m = a;
            n = a;
            o = a;
            p = a;
            q = a;
            r = a;
            s = a;
            t = a;
            u = a;
            v = a;
            w = a;
            x = a;
            y = a;
            z = a;
        }

        // Taps can only arrive after the dialog is shown, by which point dialog holds the value
        // returned from alert.show.
        a.setOnClickListener(mClickListener);
        b.setOnClickListener(mClickListener);
        c.setOnClickListener(mClickListener);
        d.setOnClickListener(mClickListener);
        e.setOnClickListener(mClickListener);
        f.setOnClickListener(mClickListener);
        g.setOnClickListener(mClickListener);
        h.setOnClickListener(mClickListener);
        i.setOnClickListener(mClickListener);
        j.setOnClickListener(mClickListener);
        k.setOnClickListener(mClickListener);
        l.setOnClickListener(mClickListener);
        j.setOnClickListener(mClickListener);
        k.setOnClickListener(mClickListener);
        l.setOnClickListener(mClickListener);
        m.setOnClickListener(mClickListener);
        n.setOnClickListener(mClickListener);
        o.setOnClickListener(mClickListener);
        p.setOnClickListener(mClickListener);
        q.setOnClickListener(mClickListener);
        r.setOnClickListener(mClickListener);
        s.setOnClickListener(mClickListener);
        t.setOnClickListener(mClickListener);
        u.setOnClickListener(mClickListener);
        v.setOnClickListener(mClickListener);
        w.setOnClickListener(mClickListener);
        x.setOnClickListener(mClickListener);
        y.setOnClickListener(mClickListener);
        z.setOnClickListener(mClickListener);


        // Each call builds a new builder and overwrites the static reference to the previous one.
        alert = new AlertDialog.Builder(activity);

        alert.setView(pickerView);


        // Creates and shows the dialog, keeping the returned instance for the click handler's
        // dismiss call.
        dialog = alert.show();

    }

}

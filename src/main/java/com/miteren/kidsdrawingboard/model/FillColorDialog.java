package com.miteren.kidsdrawingboard.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miteren.kidsdrawingboard.R;

/**
 * Shows a modal picker built from R.layout.fillcolor and passes the tapped button's tag to the
 * caller. Fields are static, so a second picker shares them with the first.
 */
public class FillColorDialog {

    public interface OnTextChangedListener {
        void onTextChanged(String abc);
    }

    static AlertDialog dialog;
    static AlertDialog.Builder alert;
    private static OnTextChangedListener mListener;
    static String tag = "FillColorDialog";

    /**
     * Overwrites the stored listener and dialog on every call. Taps in any picker still open go to
     * the latest listener and dismiss the latest dialog.
     */
    public static void show(Activity activity, String title, String contentText, FillColorDialog.OnTextChangedListener listener) {

        mListener = listener;
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button needs a tag set in the layout. Its string form is what the listener
                // gets.
                String data=view.getTag().toString();
                mListener.onTextChanged(data);
                // Dismissal comes after the callback, so the listener sees the dialog still open.
                dialog.dismiss();


            }
        };

        View callSupportDialog;
        Button a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
        try {
            LayoutInflater callSupportFormLayoutInflater = activity.getLayoutInflater();
            // The null parent means the root's layout params are not applied; the dialog provides
            // its own.
            callSupportDialog = callSupportFormLayoutInflater.inflate(R.layout.fillcolor, null);
            // All 26 ids must exist in this layout. Otherwise findViewById returns null and the
            // matching setOnClickListener below throws.
            a = callSupportDialog.findViewById(R.id.a);
            b = callSupportDialog.findViewById(R.id.b);
            c = callSupportDialog.findViewById(R.id.c);
            d = callSupportDialog.findViewById(R.id.d);
            e = callSupportDialog.findViewById(R.id.e);
            f = callSupportDialog.findViewById(R.id.f);
            g = callSupportDialog.findViewById(R.id.g);
            h = callSupportDialog.findViewById(R.id.h);
            i = callSupportDialog.findViewById(R.id.i);
            j = callSupportDialog.findViewById(R.id.j);
            k = callSupportDialog.findViewById(R.id.k);
            l = callSupportDialog.findViewById(R.id.l);
            m = callSupportDialog.findViewById(R.id.m);
            n = callSupportDialog.findViewById(R.id.n);
            o = callSupportDialog.findViewById(R.id.o);
            p = callSupportDialog.findViewById(R.id.p);
            q = callSupportDialog.findViewById(R.id.q);
            r = callSupportDialog.findViewById(R.id.r);
            s = callSupportDialog.findViewById(R.id.s);
            t = callSupportDialog.findViewById(R.id.t);
            u = callSupportDialog.findViewById(R.id.u);
            v = callSupportDialog.findViewById(R.id.v);
            w = callSupportDialog.findViewById(R.id.w);
            x = callSupportDialog.findViewById(R.id.x);
            y = callSupportDialog.findViewById(R.id.y);
            z = callSupportDialog.findViewById(R.id.z);
        } catch (InflateException ex) {
            // fall back to a blank view and one shared placeholder button
            callSupportDialog = new View(activity);
            a = new Button(activity);
            // Sharing one button keeps every name non-null for the calls below. It is never shown,
            // so it is never tapped.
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


        alert = new AlertDialog.Builder(activity);

        alert.setView(callSupportDialog);


        // onClick reads this static field at tap time.
        dialog = alert.show();

    }

}

/*
 * Shows ListItemModel rows in a list dialog. It reuses the platform's select_dialog_item row,
 * overwrites that row's text and left drawable for each position, and reports the tapped index
 * through onSelectItem.
 */
package com.miteren.kidsdrawingboard.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miteren.kidsdrawingboard.model.ListItemModel;

import java.util.ArrayList;

public class CustomDialog {

    public interface onSelectItem {
        void returnItemPos(int pos);
    }

    /**
     * Shows a titled list of the items, each icon beside its text. A tap hands its position to
     * the listener and closes the dialog.
     */
    public void ListDialog(Activity activity, String title, final ArrayList<ListItemModel> items, final onSelectItem listener) {
        ArrayAdapter<ListItemModel> adapter = new ArrayAdapter<ListItemModel>(activity, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The super call inflates or recycles the platform row. The cast relies on that
                // row's root being a TextView.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(items.get(position).text);
                // Puts the icon on the left; the zeros leave the top, right and bottom edges
                // without a drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(items.get(position).icon, 0, 0, 0);
                return view;
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items, so the caller can look the row up in its
                        // own list.
                        listener.returnItemPos(which);
                    }
                })
                .show();
    }
}

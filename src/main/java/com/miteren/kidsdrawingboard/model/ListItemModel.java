package com.miteren.kidsdrawingboard.model;

/**
 * One row of a CustomDialog list: its text and the drawable shown beside it.
 */
public class ListItemModel {
    public final String text;
    public final int icon;

    public ListItemModel(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }
}

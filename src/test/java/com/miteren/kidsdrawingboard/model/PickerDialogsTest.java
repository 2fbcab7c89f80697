package com.miteren.kidsdrawingboard.model;

import android.app.Activity;
import android.app.Dialog;

import com.miteren.kidsdrawingboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    @Test
    public void eachPickerHandsTheTappedTagOnAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();

        AlphabetDialog.show(activity, "", "", new AlphabetDialog.OnTextChangedListener() {
            public void onTextChanged(String abc) {
                picked.add(abc);
            }
        });
        tap(R.id.z);
        NumberDialog.show(activity, "", "", new NumberDialog.OnTextChangedListener() {
            public void onTextChanged(String abc) {
                picked.add(abc);
            }
        });
        tap(R.id.num10);
        FillColorDialog.show(activity, "", "", new FillColorDialog.OnTextChangedListener() {
            public void onTextChanged(String abc) {
                picked.add(abc);
            }
        });
        tap(R.id.b);
        PatternDialog.show(activity, "", "", new PatternDialog.OnTextChangedListener() {
            public void onTextChanged(String abc) {
                picked.add(abc);
            }
        });
        tap(R.id.pattern2);

        assertEquals(List.of("Z", "0", "#E6582E", "checks"), picked);
    }

    private void tap(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }
}

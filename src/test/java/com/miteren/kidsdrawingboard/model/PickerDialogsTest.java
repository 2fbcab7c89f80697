/*
 * Opens each of the four picker dialogs on a bare activity and taps one button in each. Every show
 * passes picked::add as its callback, so tapped values collect in call order. The assertion checks
 * both the value handed on and that the dialog closed.
 */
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

        AlphabetDialog.show(activity, "", "", picked::add);
        tap(R.id.z);
        NumberDialog.show(activity, "", "", picked::add);
        tap(R.id.num10);
        FillColorDialog.show(activity, "", "", picked::add);
        tap(R.id.b);
        PatternDialog.show(activity, "", "", picked::add);
        tap(R.id.pattern2);

        // The order follows the show and tap pairs above; note that num10 hands on "0".
        assertEquals(List.of("Z", "0", "#E6582E", "checks"), picked);
    }

    /**
     * Reads the most recent dialog, so it must be called right after the matching show.
     */
    private void tap(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }
}

/*
 * Checks the picker screen end to end. Given two sticker asset paths and the assets source, it
 * must build a grid with one child per path. A tap on the second child must finish the activity
 * with RESULT_OK and that position in the result.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.miteren.kidsdrawingboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClipActivityTest {

    @Test
    public void tappedImageReturnsItsPosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipActivity.class)
                .putExtra("imageList", new String[]{"images/stickers/box.png", "images/stickers/sun.png"})
                .putExtra("imageSource", "assets");
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, intent).setup().get();
        GridView grid = clip.findViewById(R.id.clipArtGridView);
        assertEquals(2, grid.getChildCount());

        // Passes the view, position and id straight in; position 1 is what the result must echo
        // back.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertEquals(1, shadowOf(clip).getResultIntent().getIntExtra("position", -1));
        assertTrue(clip.isFinishing());
    }
}

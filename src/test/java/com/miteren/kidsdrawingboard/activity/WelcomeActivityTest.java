/*
 * Drives the welcome screen under Robolectric in a single test that shares one activity. Each
 * button click is checked by looking at the intent the activity starts next or the dialog it
 * shows. The back press is checked by whether the activity is finishing. Started intents are read
 * from a queue with getNextStartedActivity, which removes each one, so every assertion sees the
 * intent from the click just before it.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.miteren.kidsdrawingboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void buttonsOpenTheBoardMailAndWebPagesAndBackAsksToExit() {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        activity.findViewById(R.id.startDraw).performClick();
        assertEquals(DrawingBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.img_Contactas).performClick();
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        // The contact dialog lists four entries; tapping index 1, the second one, must start the
        // feedback mail.
        assertEquals(4, contact.getListView().getAdapter().getCount());
        shadowOf(contact).clickOnItem(1);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("User Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.img_Moreapp).performClick();
        assertEquals("http://apps.example/m/allapps.html", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.img_Stopadd).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper, so anything the positive button posts has run
        // before the next started intent is read.
        ShadowLooper.idleMainLooper();
        Intent pro = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("http://apps.example/m/KidsDrawingBoardPro.html", pro.getDataString());

        activity.onBackPressed();
        // The negative button of the exit dialog must leave the activity open; the positive button
        // on the second back press must finish it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}

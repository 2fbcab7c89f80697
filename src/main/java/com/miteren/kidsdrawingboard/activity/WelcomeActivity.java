/*
 * Home screen with four buttons and a back-key handler. Start opens the drawing board. Contact
 * builds a four-row list for CustomDialog and maps the tapped row to an EmailTasks.email call with
 * its own address and subject. More apps opens a web page. Remove ads asks for confirmation before
 * opening a web page. Pressing back asks before finishing. The static alert and dialog fields are
 * shared by every instance and overwritten on each tap of the remove-ads button.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.model.ListItemModel;
import com.miteren.kidsdrawingboard.utils.EmailTasks;
import com.miteren.kidsdrawingboard.widget.CustomDialog;

import java.util.ArrayList;

public class WelcomeActivity extends Activity {

    LinearLayout start, imgContactas, imgMoreapp, imgStopadd;

    String tag = getClass().getSimpleName();
    TextView startText, drawingText;


    /**
     * Static, so these hold the most recent remove-ads builder and dialog across all instances of
     * this activity.
     */
    static AlertDialog dialog;
    static AlertDialog.Builder alert;


    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        start = this.findViewById(R.id.startDraw);
        imgContactas = this.findViewById(R.id.img_Contactas);
        imgMoreapp = this.findViewById(R.id.img_Moreapp);
        imgStopadd = this.findViewById(R.id.img_Stopadd);
        startText = findViewById(R.id.startText);
        drawingText = findViewById(R.id.drawingText);

        // The font is read from the assets folder on each onCreate; if the file is missing,
        // createFromAsset throws and onCreate fails with it.
        Typeface myfont = Typeface.createFromAsset(this.getAssets(), "font/mvboli.ttf");
        startText.setTypeface(myfont);
        drawingText.setTypeface(myfont);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so back from the drawing board returns to this
                // screen.
                Intent intent = new Intent(WelcomeActivity.this, DrawingBoardActivity.class);
                startActivity(intent);
            }
        });
        imgContactas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order of these four rows fixes the positions 0 to 3 that the switch below
                // handles.
                ArrayList<ListItemModel> listItemModel = new ArrayList<ListItemModel>();

                listItemModel.add(new ListItemModel(getString(R.string.Ask_for_Help), R.drawable.sdk_askhelp_btn));
                listItemModel.add(new ListItemModel(getString(R.string.Feedback), R.drawable.sdk_feedback_btn));
                listItemModel.add(new ListItemModel(getString(R.string.Suggestion), R.drawable.sdk_sugession_btn));
                listItemModel.add(new ListItemModel(getString(R.string.Share_your_Love), R.drawable.sdk_sharelove_btn));

                CustomDialog customDialog = new CustomDialog();
                customDialog.ListDialog(WelcomeActivity.this, getString(R.string.ContactUS), listItemModel, new CustomDialog.onSelectItem() {
                    @Override
                    public void returnItemPos(int pos) {
                        // For example, tapping the third row gives pos 2 and opens a suggestion
                        // mail; any position outside 0 to 3 does nothing.
                        switch (pos) {
                            case 0:
                                EmailTasks.email(WelcomeActivity.this, "help@mail.example", "Need Help");
                                break;
                            case 1:
                                EmailTasks.email(WelcomeActivity.this, "feedback@mail.example", "User Feedback");
                                break;
                            case 2:
                                EmailTasks.email(WelcomeActivity.this, "suggestion@mail.example", "Suggestion");
                                break;
                            case 3:
                                EmailTasks.email(WelcomeActivity.this, "love@mail.example", "Sharing my Love");
                                break;
                            default:
                                break;
                        }
                    }
                });


            }
        });

        imgMoreapp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // If no installed app handles ACTION_VIEW for a web address, startActivity throws
                // ActivityNotFoundException.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/m/allapps.html"));
                startActivity(i);


            }
        });

        imgStopadd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new builder is made on each tap and stored in the static field, replacing the
                // previous one.
                alert = new AlertDialog.Builder(WelcomeActivity.this);
                alert.setTitle(getString(R.string.Remove_Ads));
                alert.setIcon(R.mipmap.ic_launcher);
                alert.setMessage("Upgrade to Premium !\n" +
                        "If you want to get rid of ads please consider purchasing premium version of Kids Drawing Board Pro\n" +
                        "Will you like to purchace Pro version now");
                alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/m/KidsDrawingBoardPro.html"));
                        startActivity(i);
                    }
                });
                // The empty listener is enough, because an AlertDialog closes itself when any of
                // its buttons is pressed.
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // show() builds and displays the dialog and returns it, and the result is kept in
                // the static field.
                dialog = alert.show();
            }
        });


    }


    /**
     * Confirms exit. Yes finishes only this activity, and No closes the dialog and leaves the
     * screen open.
     */
    public void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                WelcomeActivity.this);
        alertDialog.setTitle("Exit");
        alertDialog.setMessage("Are you sure you want to exit App ?");
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                WelcomeActivity.this.finish();
            }

        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancel closes the dialog and triggers any cancel listener; the activity stays
                // open.
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * These lifecycle overrides only call the superclass and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

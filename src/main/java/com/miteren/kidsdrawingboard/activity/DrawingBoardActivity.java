/*
 * Runs the drawing screen: it wires every toolbar, palette and footer view to a single onClick
 * dispatcher that changes the brush, colour or background of the DrawView canvas, saves the
 * drawing or opens picker screens. Asset image lists are loaded lazily into static Settings arrays
 * on a background thread, after which the loader calls itself again on the UI thread to launch
 * ClipActivity with a request code. onActivityResult reads the returned "position" extra and
 * indexes the same array (or allFiles for saved drawings) to load a bitmap onto the canvas. Before
 * most canvas changes the code reads the static DrawView.DRAWING_MODE: when it is 8 any pending
 * clip art is cancelled, and when it is 1 the canvas is switched to brush 6.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.drawing.ColorPickerDialog1;
import com.miteren.kidsdrawingboard.drawing.DrawView;
import com.miteren.kidsdrawingboard.model.AlphabetDialog;
import com.miteren.kidsdrawingboard.model.ListItemModel;
import com.miteren.kidsdrawingboard.model.NumberDialog;
import com.miteren.kidsdrawingboard.setting.Settings;
import com.miteren.kidsdrawingboard.utils.EmailTasks;
import com.miteren.kidsdrawingboard.utils.Utill;
import com.miteren.kidsdrawingboard.widget.CustomDialog;

import java.io.File;
import java.util.ArrayList;

import settings.FlavorSettings;

public class DrawingBoardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each picker launch uses its own request code, so onActivityResult can tell which list the
     * returned position belongs to.
     */
    private final int MY_IMAGE_ACTIVITY_REQUEST_CODE = 500;
    private final int ANIMALS_IMAGE_ACTIVITY_REQUEST_CODE = 600;
    private final int STICKER_IMAGE_ACTIVITY_REQUEST_CODE = 700;
    private final int PATTERN_IMAGE_ACTIVITY_REQUEST_CODE = 800;

    /**
     * Toast text shown when an image list cannot be loaded or a picked image cannot be opened.
     */
    public static String IMAGE_PICK = "There should some issue related to pick image";
    /**
     * Toast text shown when DrawView.saveImage throws.
     */
    public static String IMAGE_SAVE = "There should some issue related to image saving";

    DrawView mDrawView;
    ImageView fill, selectionOk, selectionCancel, save, open, delete, reset, currentBrush, fillImage, abc, num, sticker, fdLogo;
    Button colorPick, pen, pencil, brush, marker, gray, violet, yellow, red, green, blue, allPattern;

    LinearLayout fillColor, selectionBtn;
    /**
     * Absolute paths of saved drawings, filled by open(); onActivityResult indexes it with the
     * picker's returned position, so it must stay unchanged between launching the picker and
     * getting the result.
     */
    String[] allFiles;

    /**
     * Holds the last bitmap loaded from assets by setImages or setPattern.
     */
    Bitmap localBitmap;
    /**
     * Shared by all three lazy loaders; a later loader overwrites the reference held by an earlier
     * one.
     */
    private ProgressDialog progressDialog;

    // Footer View
    LinearLayout img_ContactUs;
    LinearLayout img_MoreApp;
    LinearLayout img_StopAdd;

    Context context;
    DrawerLayout drawerLayout;

    String tag = getClass().getSimpleName();

    @Override
    public void onBackPressed() {
        // Asks for confirmation through a dialog instead of letting the default back behaviour
        // close the screen.
        backButtonHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_drawing_board);

        context = DrawingBoardActivity.this;
        mDrawView = findViewById(R.id.mDrawView);
        // Hands the activity context to the ad setup inherited from BaseActivity.
        setUpAd(context);

        fill = findViewById(R.id.fill);
        selectionOk = findViewById(R.id.selectionOk);
        selectionCancel = findViewById(R.id.selectionCancel);
        save = findViewById(R.id.save);
        open = findViewById(R.id.open);
        delete = findViewById(R.id.delete);
        fillColor = findViewById(R.id.fillColor);
        pen = findViewById(R.id.pen);
        pencil = findViewById(R.id.pencil);
        brush = findViewById(R.id.brush);
        marker = findViewById(R.id.marker);
        gray = findViewById(R.id.gray);
        violet = findViewById(R.id.violet);
        yellow = findViewById(R.id.yellow);
        red = findViewById(R.id.red);
        green = findViewById(R.id.green);
        blue = findViewById(R.id.blue);
        colorPick = findViewById(R.id.colorPick);
        reset = findViewById(R.id.reset);
        allPattern = findViewById(R.id.allPattern);
        currentBrush = findViewById(R.id.currentBrush);
        fillImage = findViewById(R.id.fillImage);
        abc = findViewById(R.id.abc);
        num = findViewById(R.id.num);
        sticker = findViewById(R.id.sticker);
        selectionBtn = findViewById(R.id.selectionBtn);
        fdLogo = findViewById(R.id.fdLogo);

        // Footer View
        img_ContactUs = findViewById(R.id.img_Contactas);
        img_MoreApp = findViewById(R.id.img_Moreapp);
        img_StopAdd = findViewById(R.id.img_Stopadd);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Locking the drawer closed stops an edge swipe on the canvas from opening it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        save.setOnClickListener(this);
        open.setOnClickListener(this);
        delete.setOnClickListener(this);
        pen.setOnClickListener(this);
        pencil.setOnClickListener(this);
        brush.setOnClickListener(this);
        marker.setOnClickListener(this);
        violet.setOnClickListener(this);
        green.setOnClickListener(this);
        yellow.setOnClickListener(this);
        red.setOnClickListener(this);
        blue.setOnClickListener(this);
        gray.setOnClickListener(this);
        colorPick.setOnClickListener(this);
        reset.setOnClickListener(this);
        abc.setOnClickListener(this);
        num.setOnClickListener(this);
        fillColor.setOnClickListener(this);
        allPattern.setOnClickListener(this);
        fillImage.setOnClickListener(this);
        sticker.setOnClickListener(this);
        selectionOk.setOnClickListener(this);
        selectionCancel.setOnClickListener(this);
        // The OK/Cancel selection bar stays hidden until a sticker has been placed on the canvas.
        selectionBtn.setVisibility(View.GONE);
        fdLogo.setOnClickListener(this);

        // Footer
        img_ContactUs.setOnClickListener(this);
        img_MoreApp.setOnClickListener(this);
        img_StopAdd.setOnClickListener(this);

        // Remove Ads
        if (FlavorSettings.BUILD_TYPE != FlavorSettings.BUILD_TYPE_FREE) {
            img_StopAdd.setVisibility(View.GONE);
        }
        // buttonClick is a field initialised when the object is built, before onCreate runs, so it
        // already exists when its duration is set here.
        buttonClick.setDuration(200);
    }

    /**
     * Fades a tapped view from full to 60% opacity over the 200 ms set in onCreate.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);

    @Override
    public void onClick(View v) {

        // Every view registered with this listener plays the fade before its action runs.
        v.startAnimation(buttonClick);

        // Views are told apart only by id; an id with no case gets the fade and nothing else.
        switch (v.getId()) {
            case R.id.delete:
                // The delete button sends brush id 1, which brushType shows with the eraser icon
                // because 1 falls into its final else branch.
                brushType(1);
                break;
            case R.id.pen:
                brushType(3);
                break;
            case R.id.pencil:
                brushType(4);
                break;
            case R.id.marker:
                brushType(6);
                break;
            case R.id.brush:
                brushType(5);
                break;
            case R.id.fillImage:
                brushType(7);
                break;
            case R.id.save:
                save();
                break;
            case R.id.open:
                open();
                break;
            case R.id.blue:
            case R.id.gray:
            case R.id.red:
            case R.id.yellow:
            case R.id.green:
            case R.id.violet:
                // Palette buttons keep their colour as a string in the view tag; Color.parseColor
                // turns, for example, "#FF0000" into 0xFFFF0000 and throws
                // IllegalArgumentException on an unparsable tag.
                color(Color.parseColor(v.getTag().toString()));
                break;
            case R.id.colorPick:
                colorPickerDialog();
                break;
            case R.id.reset:
                reset();
                break;
            case R.id.abc:
                showAlphabetDialog();
                break;
            case R.id.num:
                showNumberDialog();
                break;
            case R.id.fillColor:
                openDrawingImages();
                break;
            case R.id.sticker:
                // The sticker icon is shown before the picker opens, so it stays even if the
                // picker is cancelled.
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.sticker));
                showStickerMenu();
                break;
            case R.id.allPattern:
                openPatternImages();
                break;
            case R.id.selectionOk:
                // Commits the placed clip art to the canvas, hides the selection bar and returns
                // the brush icon to the marker.
                mDrawView.addClipArtDone();
                selectionBtn.setVisibility(View.GONE);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
                break;
            case R.id.selectionCancel:
                // Discards the placed clip art and restores the same UI state as the OK path.
                mDrawView.addClipArtCancel();
                selectionBtn.setVisibility(View.GONE);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
                break;
            case R.id.img_Contactas:
                contactUs();
                break;
            case R.id.img_Moreapp:
                moreApp();
                break;
            case R.id.img_Stopadd:
                stopAd();
                break;
        }
    }

    void contactUs() {

        // The list order defines the positions handled in returnItemPos below, so reordering items
        // requires reordering the cases to match.
        ArrayList<ListItemModel> listItem = new ArrayList<>();
        listItem.add(new ListItemModel(getString(R.string.Ask_for_Help), R.drawable.sdk_askhelp_btn));
        listItem.add(new ListItemModel(getString(R.string.Feedback), R.drawable.sdk_feedback_btn));
        listItem.add(new ListItemModel(getString(R.string.Suggestion), R.drawable.sdk_sugession_btn));
        listItem.add(new ListItemModel(getString(R.string.Share_your_Love), R.drawable.sdk_sharelove_btn));

        new CustomDialog().ListDialog(DrawingBoardActivity.this, getString(R.string.ContactUS), listItem, new CustomDialog.onSelectItem() {
            @Override
            public void returnItemPos(int pos) {
                switch (pos) {
                    case 0: //Ask for Help
                        // Each choice opens an email through EmailTasks with a fixed address and
                        // subject.
                        EmailTasks.email(DrawingBoardActivity.this, "help@kidsapps.example", "Need Help");
                        break;
                    case 1: //Feedback
                        EmailTasks.email(DrawingBoardActivity.this, "feedback@kidsapps.example", "User Feedback");
                        break;
                    case 2: //Suggestion
                        EmailTasks.email(DrawingBoardActivity.this, "suggestion@kidsapps.example", "Suggestion");
                        break;
                    case 3: //Love
                        EmailTasks.email(DrawingBoardActivity.this, "love@kidsapps.example", "Sharing my Love");
                        break;
                }
            }
        });
    }

    void moreApp() {
        // Opens the app list web page through ACTION_VIEW in whatever app handles the link.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://kidsapps.example/m/allapps.html"));
        startActivity(myIntent);
    }

    /**
     * Builder and shown dialog from the latest stopAd call are kept as fields.
     */
    AlertDialog.Builder alert;
    AlertDialog dialog;

    void stopAd() {
        alert = new AlertDialog.Builder(DrawingBoardActivity.this);
        alert.setTitle(getString(R.string.Remove_Ads));
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setMessage("Upgrade to Premium !\nIf you want to get rid of ads please consider purchasing premium version of Kids Drawing Board Pro\n" + "Will you like to purchace Pro version now");
        alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            String proVersionUrl = "http://kidsapps.example/m/KidsDrawingBoardPro.html";

            // Accepting opens the paid version's web page; the Cancel listener below does nothing,
            // so the dialog just closes.
            public void onClick(DialogInterface dialog, int id) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(proVersionUrl));
                startActivity(myIntent);
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // show() builds and displays the dialog in one call; the returned instance is stored.
        dialog = alert.show();
    }

    /**
     * On the first call the list is null, so it shows a progress dialog, lists assets under
     * images/patterns on a worker thread and stores them in Settings; the UI-thread re-call then
     * finds the list set and launches the picker. If listing throws, the list stays null and the
     * next tap tries again.
     */
    void openPatternImages() {
        if (Settings.patternImageList == null) {
            progressDialog = ProgressDialog.show(this, "", "Loading...");
            new Thread() {
                @Override
                public void run() {
                    try {
                        //This method will block the execution, so this to be started in a thread.
                        Settings.patternImageList = Utill.listAssetFiles("images/patterns", context);
                        // UI work and starting an activity must happen on the main thread, so the
                        // re-call is posted there instead of made directly.
                        runOnUiThread(() -> openPatternImages());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(DrawingBoardActivity.this, IMAGE_PICK, Toast.LENGTH_SHORT).show());
                    }
                    // Runs after both the success and the failure path, so the progress dialog is
                    // always dismissed once loading ends.
                    progressDialog.dismiss();
                }
            }.start();
            return;
        }
        // ClipActivity gets the list and the source "assets"; the position it returns indexes
        // Settings.patternImageList in onActivityResult.
        Intent i = new Intent(DrawingBoardActivity.this, ClipActivity.class);
        i.putExtra("imageList", Settings.patternImageList);
        i.putExtra("imageSource", "assets");
        startActivityForResult(i, PATTERN_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Same lazy load-then-recall scheme as openPatternImages, reading images/stickers into
     * Settings.stickerImageList and using the sticker request code.
     */
    void showStickerMenu() {
        if (Settings.stickerImageList == null) {
            progressDialog = ProgressDialog.show(this, "", "Loading...");
            new Thread() {
                @Override
                public void run() {
                    try {
                        //This method will block the execution, so this to be started in a thread.
                        Settings.stickerImageList = Utill.listAssetFiles("images/stickers", context);
                        runOnUiThread(() -> showStickerMenu());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(DrawingBoardActivity.this, IMAGE_PICK, Toast.LENGTH_SHORT).show());
                    }
                    progressDialog.dismiss();
                }
            }.start();
            return;
        }
        Intent i = new Intent(DrawingBoardActivity.this, ClipActivity.class);
        i.putExtra("imageList", Settings.stickerImageList);
        i.putExtra("imageSource", "assets");
        startActivityForResult(i, STICKER_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * In mode 8 or 7 the pending clip art is cancelled and the selection bar hidden before the
     * canvas is cleared.
     */
    void reset() {
        if (DrawView.DRAWING_MODE == 8 || DrawView.DRAWING_MODE == 7) {
            mDrawView.addClipArtCancel();
            selectionBtn.setVisibility(View.GONE);
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
        }
        mDrawView.resetView();
    }

    /**
     * A failing saveImage is caught and reported in a toast; the interstitial is shown after both
     * outcomes.
     */
    void save() {
        try {
            mDrawView.saveImage();
            Toast.makeText(context, "Drawing Save Successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, IMAGE_SAVE, Toast.LENGTH_SHORT).show();
        }

        displayInterstitial();
    }

    void open() {
        try {
            String appName = Utill.getAppName(context);
            // Saved drawings live in a folder named after the app, directly under the external
            // storage root.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + appName + "/");
            // With no folder the method shows the interstitial itself and returns early, skipping
            // the call at the end.
            if (!file.exists()) {
                Toast.makeText(this, "No saved Drawing!", Toast.LENGTH_SHORT).show();
                displayInterstitial();
                return;
            }
            // File.list gives bare names, so each is prefixed with the folder path; for example
            // "a.png" in "<root>/<app>" becomes "<root>/<app>/a.png", a path decodeFile can open
            // later.
            allFiles = file.list();
            for (int i = 0; i < allFiles.length; i++) {
                allFiles[i] = file.getAbsolutePath() + "/" + allFiles[i];
            }
            Intent intent = new Intent(DrawingBoardActivity.this, ClipActivity.class);
            intent.putExtra("imageList", allFiles);
            // The source "sd" tells ClipActivity that these are file paths, not asset names.
            intent.putExtra("imageSource", "sd");
            startActivityForResult(intent, MY_IMAGE_ACTIVITY_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, IMAGE_PICK, Toast.LENGTH_SHORT).show();
        }

        // Reached after a launch or a caught error, so the interstitial appears in both cases.
        displayInterstitial();
    }

    /**
     * Same lazy load-then-recall scheme for the drawingImages asset folder, returning its result
     * under ANIMALS_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    void openDrawingImages() {

        if (Settings.drawingImageList == null) {
            progressDialog = ProgressDialog.show(DrawingBoardActivity.this, "", "Loading...");
            new Thread() {
                @Override
                public void run() {
                    try {
                        //This method will block the execution, so this to be started in a thread.
                        Settings.drawingImageList = Utill.listAssetFiles("drawingImages", context);
                        runOnUiThread(() -> openDrawingImages());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(DrawingBoardActivity.this, IMAGE_PICK, Toast.LENGTH_SHORT).show());
                    }
                    progressDialog.dismiss();
                }
            }.start();
            return;
        }
        Intent i = new Intent(DrawingBoardActivity.this, ClipActivity.class);
        i.putExtra("imageList", Settings.drawingImageList);
        i.putExtra("imageSource", "assets");
        startActivityForResult(i, ANIMALS_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Sets the toolbar icon first, then cancels any pending clip art in mode 8, then passes the id
     * to the canvas; in mode 8 the icon therefore shows the chosen brush, not the marker.
     */
    void brushType(int id) {
        // 3 pen, 4 pencil, 5 brush, 6 marker, 7 fill, anything else eraser
        if (id == 3) {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.pen));
        } else if (id == 4) {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.pencil));
        } else if (id == 6) {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
        } else if (id == 5) {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.brush));
        } else if (id == 7) {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.fill));
        } else {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.eraser));
        }

        if (DrawView.DRAWING_MODE == 8) {
            mDrawView.addClipArtCancel();
            selectionBtn.setVisibility(View.GONE);
        }
        mDrawView.setBrushMode(id);
    }

    /**
     * Pending clip art is cancelled in mode 8 and the icon set to marker in mode 1; which brush
     * the canvas uses afterwards is left to DrawView.setColor.
     */
    public void color(int code) {
        if (DrawView.DRAWING_MODE == 8) {
            mDrawView.addClipArtCancel();
            selectionBtn.setVisibility(View.GONE);
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
        }
        if (DrawView.DRAWING_MODE == 1) {
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
        }
        mDrawView.setColor(code);
    }

    void colorPickerDialog() {
        // The chosen colour goes straight to the canvas; in mode 8 the marker icon is shown and
        // the OK and Cancel buttons are hidden one by one.
        ColorPickerDialog1.show(this, "Dev", "OK", new ColorPickerDialog1.OnColorChangedListener() {

            @Override
            public void onColorChanged(int newColor) {
                if (DrawView.DRAWING_MODE == 8) {
                    currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
                    selectionOk.setVisibility(View.GONE);
                    selectionCancel.setVisibility(View.GONE);
                }
                mDrawView.setColor(newColor);
            }
        });
    }

    void showAlphabetDialog() {
        AlphabetDialog.show(this, "Dev", "OK", new AlphabetDialog.OnTextChangedListener() {

            @Override
            public void onTextChanged(String letter) {
                // The picked letter builds an asset path without extension; "A" becomes
                // "images/drawA", which setImages completes to "images/drawA.png".
                setImages("images/draw" + letter);
            }
        });
    }

    void showNumberDialog() {
        NumberDialog.show(this, "Dev", "OK", new NumberDialog.OnTextChangedListener() {

            @Override
            public void onTextChanged(String digit) {
                // Digits follow the letter scheme, so "3" loads "images/draw3.png".
                setImages("images/draw" + digit);
            }
        });
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Each branch runs only for RESULT_OK, so a cancelled picker changes nothing and data is
        // read only in those branches.
        super.onActivityResult(reqCode, resCode, data);

        if (reqCode == MY_IMAGE_ACTIVITY_REQUEST_CODE && resCode == RESULT_OK) {
            int position = data.getExtras().getInt("position");
            // The position indexes allFiles as built by the last open() call; the file is decoded
            // from disk.
            Bitmap myImage = BitmapFactory.decodeFile(allFiles[position]);

            if (DrawView.DRAWING_MODE == 8) {
                mDrawView.addClipArtCancel();
                selectionBtn.setVisibility(View.GONE);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            }

            // The canvas is cleared before the saved drawing is loaded, so earlier strokes do not
            // carry over.
            mDrawView.resetView();

            if (DrawView.DRAWING_MODE == 1) {
                // The static mode is set to 6 directly as well as passed to the canvas, so later
                // checks on DRAWING_MODE see 6.
                DrawView.DRAWING_MODE = 6;
                mDrawView.setBrushMode(6);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            }
            // A saved drawing becomes only the background; no foreground bitmap is set.
            mDrawView.setBackGroundBitmap(myImage);
        }

        if (reqCode == ANIMALS_IMAGE_ACTIVITY_REQUEST_CODE && resCode == RESULT_OK) {
            int position = data.getExtras().getInt("position");
            // The position indexes the same Settings list that openDrawingImages passed to the
            // picker.
            String selectedImageAsset = Settings.drawingImageList[position];

            Bitmap myImage = Utill.getBitmapFromAsset(context, selectedImageAsset);

            if (DrawView.DRAWING_MODE == 8) {
                mDrawView.addClipArtCancel();
                selectionBtn.setVisibility(View.GONE);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            }
            mDrawView.resetView();

            if (DrawView.DRAWING_MODE == 1) {
                DrawView.DRAWING_MODE = 6;
                mDrawView.setBrushMode(6);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            }

            // The same bitmap is used as both background and foreground, unlike a saved drawing.
            mDrawView.setBackGroundBitmap(myImage);
            mDrawView.setForeGroundBitmap(myImage);
        }

        if (reqCode == STICKER_IMAGE_ACTIVITY_REQUEST_CODE && resCode == RESULT_OK) {
            int position = data.getExtras().getInt("position");

            String sticker = Settings.stickerImageList[position];
            Bitmap myImage = Utill.getBitmapFromAsset(context, sticker);

            // Here only the canvas is asked for brush 6; DRAWING_MODE itself is not assigned in
            // this branch.
            if (DrawView.DRAWING_MODE == 1) {
                mDrawView.setBrushMode(6);
            }

            // The OK and Cancel buttons are made visible only in modes 6 and 2; the bar that
            // contains them is shown below in every mode.
            if (DrawView.DRAWING_MODE == 6 || DrawView.DRAWING_MODE == 2) {
                selectionOk.setVisibility(View.VISIBLE);
                selectionCancel.setVisibility(View.VISIBLE);
            }

            // The sticker waits on the canvas until selectionOk or selectionCancel commits or
            // discards it.
            mDrawView.addClipArt(myImage);
            selectionBtn.setVisibility(View.VISIBLE);
        }
        if (reqCode == PATTERN_IMAGE_ACTIVITY_REQUEST_CODE && resCode == RESULT_OK) {
            int position = data.getExtras().getInt("position");
            String selectedImage = Settings.patternImageList[position];
            Bitmap myImage = Utill.getBitmapFromAsset(context, selectedImage);

            if (DrawView.DRAWING_MODE == 8) {
                mDrawView.addClipArtCancel();
                selectionBtn.setVisibility(View.GONE);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            }

            if (DrawView.DRAWING_MODE == 1) {
                mDrawView.setBrushMode(6);
                currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            }
            // A pattern is applied without resetting the canvas, so existing strokes stay.
            mDrawView.setPatternBitmap(myImage);
        }
    }

    /**
     * Appends ".png", loads the asset, clears the canvas, cancels clip art in mode 8 and switches
     * mode 1 to 6 before setting the image as both foreground and background.
     */
    void setImages(String path) {
        path += ".png";
        localBitmap = Utill.getBitmapFromAsset(context, path);
        mDrawView.resetView();

        if (DrawView.DRAWING_MODE == 8) {
            mDrawView.addClipArtCancel();
            selectionBtn.setVisibility(View.GONE);
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
        }

        if (DrawView.DRAWING_MODE == 1) {
            DrawView.DRAWING_MODE = 6;
            currentBrush.setImageDrawable(getResources().getDrawable(R.drawable.marker));
            mDrawView.setBrushMode(6);
        }
        mDrawView.setForeGroundBitmap(localBitmap);
        mDrawView.setBackGroundBitmap(localBitmap);
    }

    void setPattern(String path) {
        // A bare name is wrapped into a folder and extension; "dots" becomes "pattern/dots.jpg".
        path = "pattern/" + path + ".jpg";
        localBitmap = Utill.getBitmapFromAsset(context, path);
        mDrawView.setPatternBitmap(localBitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * "Yes" shows the interstitial and then finishes the activity; "No" only cancels the dialog.
     */
    public void backButtonHandler() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("Exit");
        alertbox.setMessage("Are you sure you want to exit App ?");
        alertbox.setIcon(R.mipmap.ic_launcher);
        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                displayInterstitial();
                finish();
            }
        });
        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertbox.show();
    }
}

/*
 * Exercises the drawing board through its real buttons and touch events, then checks pixels of the
 * DrawView drawn into a fresh bitmap. Setup fills the shared Settings lists from the assets, as
 * SplashActivity would. Pickers run through a real ClipActivity, whose result is handed back to
 * the board. Swipes are synthetic horizontal drags in 10-pixel steps, so stroke positions are
 * predictable. DrawView.DRAWING_MODE is static, so each mode assertion follows from the buttons
 * the test itself clicks.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.drawing.DrawView;
import com.miteren.kidsdrawingboard.setting.Settings;
import com.miteren.kidsdrawingboard.utils.Utill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawingBoardActivityTest {
    /**
     * Exact colours the red and blue buttons must paint. Pixels are compared for equality, so any
     * blending at a sampled point fails.
     */
    private static final int RED = Color.parseColor("#E53935");
    private static final int BLUE = Color.parseColor("#1E88E5");

    private DrawingBoardActivity activity;
    private DrawView drawView;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(DrawingBoardActivity.class).setup().get();
        Settings.drawingImageList = Utill.listAssetFiles("drawingImages", activity);
        Settings.stickerImageList = Utill.listAssetFiles("images/stickers", activity);
        Settings.patternImageList = Utill.listAssetFiles("images/patterns", activity);
        drawView = activity.findViewById(R.id.mDrawView);
    }

    @Test
    public void eachBrushDrawsItsOwnStrokeAndTheEraserRubsThemOut() {
        click(R.id.red);
        int[] brushes = {R.id.pen, R.id.pencil, R.id.brush, R.id.marker};
        int[] modes = {3, 4, 5, 6};
        // Half the stroke widths 4, 2, 12 and 20, so these checks hold only at density 1. For the
        // marker, y = 95 gives red at 86 and white at 84.
        int[] halfWidths = {2, 1, 6, 10};
        for (int i = 0; i < brushes.length; i++) {
            click(brushes[i]);
            assertEquals(modes[i], DrawView.DRAWING_MODE);
            // Rows 25 pixels apart keep even the 20-pixel marker clear of the previous row's check
            // points; x = 60 lies mid-swipe between 20 and 100.
            int y = 20 + 25 * i;
            swipe(y, 100);
            Bitmap shown = shown();
            assertEquals(RED, shown.getPixel(60, y));
            assertEquals(RED, shown.getPixel(60, y - halfWidths[i] + 1));
            assertEquals(Color.WHITE, shown.getPixel(60, y - halfWidths[i] - 1));
        }
        click(R.id.delete);
        assertEquals(1, DrawView.DRAWING_MODE);
        for (int i = 0; i < brushes.length; i++) {
            // The eraser's CLEAR mode empties the drawing layer, so the white page shows through
            // again; its width of 30 covers each earlier line at its centre.
            swipe(20 + 25 * i, 100);
            assertEquals(Color.WHITE, shown().getPixel(60, 20 + 25 * i));
        }
    }

    @Test
    public void fillFloodsInsideThePageOutlineAndTheEraserRubsItOut() {
        pick(R.id.fillColor, Settings.drawingImageList, "drawingImages/circle.png");
        click(R.id.fillImage);
        click(R.id.blue);
        int x = drawView.getWidth() / 2;
        int y = drawView.getHeight() / 2;
        // The fill runs on ACTION_DOWN; UP only ends the gesture.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        Bitmap shown = shown();
        assertEquals(BLUE, shown.getPixel(x, y));
        // y + 2y/5 is 70% of the view height, a point that must still lie inside the circle
        // outline.
        assertEquals(BLUE, shown.getPixel(x, y + 2 * y / 5));
        // The top edge and the corner lie outside the outline, so they stay white only if the fill
        // stops at the line.
        assertEquals(Color.WHITE, shown.getPixel(x, 2));
        assertEquals(Color.WHITE, shown.getPixel(2, 2));
        // edgeAbove climbs from the centre to the first non-blue pixel. That pixel must be the
        // black outline, showing the fill reached the line with no gap.
        assertEquals(Color.BLACK, shown.getPixel(x, edgeAbove(shown, x, y)));

        click(R.id.delete);
        // Erases the centre row from 20 to x + 20. The eraser's half-width of 15 leaves the fill
        // 30 pixels below untouched, which shows the fill lives in the erasable drawing layer.
        swipe(y, x + 20);
        shown = shown();
        assertEquals(Color.WHITE, shown.getPixel(x, y));
        assertEquals(BLUE, shown.getPixel(x, y + 30));
    }

    @Test
    public void colourButtonsAndThePickerColourTheNextStroke() {
        // Starting from the eraser means the colour tap must switch back to the marker, mode 6, as
        // DrawView.setColor does.
        click(R.id.delete);
        click(R.id.blue);
        assertEquals(6, DrawView.DRAWING_MODE);
        swipe(20, 100);
        assertEquals(BLUE, shown().getPixel(60, 20));

        click(R.id.colorPick);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.redBar)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.greenBar)).setProgress(128);
        // OK reads the bars: 255, 128 and the untouched blue bar's 0 give the colour asserted
        // below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains pending main-looper work so the click's effects are in place before drawing.
        ShadowLooper.idleMainLooper();
        swipe(60, 100);
        assertEquals(Color.rgb(255, 128, 0), shown().getPixel(60, 60));
    }

    @Test
    public void patternPaintsTheStrokeUntilTheNextColour() {
        pick(R.id.allPattern, Settings.patternImageList, "images/patterns/stripes.png");
        swipe(20, 100);
        Bitmap shown = shown();
        int[] stripes = new int[16];
        // Reads 16 pixels along the line's centre, x 48 to 63 at y 20; a tiled stripe pattern must
        // show both of its colours in that span.
        shown.getPixels(stripes, 0, 16, 48, 20, 16, 1);
        assertTrue(Arrays.stream(stripes).anyMatch(c -> c == Color.rgb(33, 150, 243)));
        assertTrue(Arrays.stream(stripes).anyMatch(c -> c == Color.rgb(255, 235, 59)));

        // A colour tap drops the shader, so the next line is plain red.
        click(R.id.red);
        swipe(60, 100);
        assertEquals(RED, shown().getPixel(60, 60));
    }

    @Test
    public void stickerFloatsUntilOkKeepsItWhereItWasDraggedOrCancelDropsIt() {
        int x = drawView.getWidth() / 2;
        int y = drawView.getHeight() / 2;
        int stickerRed = Color.rgb(211, 47, 47);
        pick(R.id.sticker, Settings.stickerImageList, "images/stickers/box.png");
        assertEquals(8, DrawView.DRAWING_MODE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selectionBtn).getVisibility());
        // The sticker starts centred on the view, so its colour shows at the centre while it
        // floats.
        assertEquals(stickerRed, shown().getPixel(x, y));
        click(R.id.selectionCancel);
        assertEquals(6, DrawView.DRAWING_MODE);
        assertEquals(Color.WHITE, shown().getPixel(x, y));

        pick(R.id.sticker, Settings.stickerImageList, "images/stickers/box.png");
        // DOWN at 20 and MOVEs at 30 to 100 shift the sticker by each step's delta, 80 pixels
        // right in total, while mode 8 draws no line.
        swipe(y, 100);
        click(R.id.selectionOk);
        assertEquals(View.GONE, activity.findViewById(R.id.selectionBtn).getVisibility());
        // Changing the mode clears any floating sticker, so what remains is only what OK kept.
        click(R.id.pen);
        Bitmap shown = shown();
        // x + 80 is the old centre point after the 80-pixel drag; x - 20 now lies left of the
        // moved sticker.
        assertEquals(stickerRed, shown.getPixel(x + 80, y + 20));
        assertEquals(Color.WHITE, shown.getPixel(x - 20, y + 20));
    }

    @Test
    public void pickersOpenWithTheirListOnceItIsLoaded() throws InterruptedException {
        int[] buttons = {R.id.allPattern, R.id.sticker, R.id.fillColor};
        String[][] lists = {Settings.patternImageList, Settings.stickerImageList, Settings.drawingImageList};
        // The lists are saved for comparison, then cleared so each button finds its list missing.
        Settings.patternImageList = Settings.stickerImageList = Settings.drawingImageList = null;
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            Intent request = null;
            // Polls up to 500 times at 10 ms, about five seconds, draining the looper each round.
            // The real sleeps give loading outside the looper time to finish.
            for (int wait = 0; request == null && wait < 500; wait++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                request = shadowOf(activity).getNextStartedActivity();
            }
            // The reloaded list must match what setUp built entry for entry.
            assertArrayEquals(lists[i], request.getStringArrayExtra("imageList"));
        }
    }

    @Test
    public void resetBlanksStrokesAndPage() {
        pick(R.id.fillColor, Settings.drawingImageList, "drawingImages/circle.png");
        swipe(drawView.getHeight() / 2, 100);
        click(R.id.reset);
        Bitmap shown = shown();
        // Checks every fourth pixel in each direction, one pixel in sixteen, for pure white.
        for (int x = 0; x < shown.getWidth(); x += 4) {
            for (int y = 0; y < shown.getHeight(); y += 4) {
                assertEquals(Color.WHITE, shown.getPixel(x, y));
            }
        }
    }

    @Test
    public void savedDrawingsAreListedByOpenAndThePickedOneBecomesTheBackgroundUnderTheEraser() {
        // The same folder DrawView.saveImage writes to.
        File folder = new File(Environment.getExternalStorageDirectory(), Utill.getAppName(activity));
        click(R.id.red);
        swipe(20, 100);
        click(R.id.save);
        click(R.id.reset);
        click(R.id.save);
        // Two saves, one with the red line and one blank after reset. createTempFile gives each a
        // fresh name, so there are two files if the folder started empty.
        assertEquals(2, folder.list().length);

        click(R.id.open);
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] files = request.getStringArrayExtra("imageList");
        int drawn = 0;
        // The file order is not fixed, so the saved drawing is found by decoding each file and
        // testing (60, 20) for red.
        for (int i = 0; i < files.length; i++) {
            if (BitmapFactory.decodeFile(files[i]).getPixel(60, 20) == RED) {
                drawn = i;
            }
        }
        choose(request, drawn);
        assertEquals(RED, shown().getPixel(60, 20));
        // The eraser clears only the drawing layer, so the red line, now part of the background
        // picture, survives.
        click(R.id.delete);
        swipe(20, 100);
        assertEquals(RED, shown().getPixel(60, 20));
    }

    @Test
    public void abcAndNumberPickersLoadTheirPicture() {
        click(R.id.abc);
        ShadowDialog.getLatestDialog().findViewById(R.id.a).performClick();
        // The centre column must contain, somewhere, the colour sampled from the letter's asset.
        assertTrue(centreColumnHas(ringColour("images/drawA.png")));

        click(R.id.num);
        ShadowDialog.getLatestDialog().findViewById(R.id.num3).performClick();
        // Picking a number replaces the letter's picture, so the letter's colour must vanish from
        // the column.
        assertFalse(centreColumnHas(ringColour("images/drawA.png")));
        assertTrue(centreColumnHas(ringColour("images/draw3.png")));
    }

    @Test
    public void footerAdsAndBack() {
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_Stopadd).getVisibility());

        click(R.id.img_Contactas);
        // Item 3 of the contact list must start a mailto intent with a fixed subject.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:love@kidsapps.example", mail.getDataString());
        assertEquals("Sharing my Love", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click(R.id.img_Moreapp);
        assertEquals("http://kidsapps.example/m/allapps.html", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.img_Stopadd);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://kidsapps.example/m/KidsDrawingBoardPro.html", shadowOf(activity).getNextStartedActivity().getDataString());

        assertTrue(activity.interstitial.isLoaded());
        // Three calls match Settings' interval of 3. Any three consecutive request counts include
        // exactly one multiple of 3, so one show is allowed whatever the counter held, and the ad
        // must then no longer be loaded.
        for (int i = 0; i < 3; i++) {
            activity.displayInterstitial();
        }
        assertFalse(activity.interstitial.isLoaded());

        activity.onBackPressed();
        // Back asks for confirmation first; only its OK finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens the picker behind the button and picks the entry through ClipActivity. */
    private void pick(int button, String[] list, String entry) {
        click(button);
        // Entries are looked up by asset path so the test does not depend on list order; a missing
        // entry gives position -1.
        choose(shadowOf(activity).getNextStartedActivity(), Arrays.asList(list).indexOf(entry));
    }

    private void choose(Intent request, int position) {
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, request).setup().get();
        GridView grid = clip.findViewById(R.id.clipArtGridView);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // Hands ClipActivity's result code and intent back to the board for this request.
        shadowOf(activity).receiveResult(request, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    /**
     * Produces DOWN at x = 20, a MOVE every 10 pixels up to toX, then UP. With toX below 30 there
     * are no MOVEs, so no line is drawn.
     */
    private void swipe(int y, int toX) {
        touch(MotionEvent.ACTION_DOWN, 20, y);
        for (int x = 30; x <= toX; x += 10) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_UP, toX, y);
    }

    private void touch(int action, float x, float y) {
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private Bitmap shown() {
        // View.draw runs onDraw, so a floating sticker is included along with the page layers.
        Bitmap bitmap = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_8888);
        drawView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The height of the first pixel above (x, y) whose colour differs from that at (x, y). */
    private int edgeAbove(Bitmap shown, int x, int y) {
        int colour = shown.getPixel(x, y);
        // Stops at y = 0 when no change lies above, so 0 is returned both for a change at row 0
        // and for none.
        while (y > 0 && shown.getPixel(x, y) == colour) {
            y--;
        }
        return y;
    }

    private int ringColour(String asset) {
        // Samples (100, 22) in the asset's own coordinates, before any scaling onto the view.
        return Utill.getBitmapFromAsset(activity, asset).getPixel(100, 22);
    }

    private boolean centreColumnHas(int colour) {
        Bitmap shown = shown();
        for (int y = 0; y < shown.getHeight(); y++) {
            // Scans every row of the middle column, so the check passes wherever the scaled
            // picture puts that colour.
            if (shown.getPixel(shown.getWidth() / 2, y) == colour) {
                return true;
            }
        }
        return false;
    }
}

package com.miteren.kidsdrawingboard.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miteren.kidsdrawingboard.utils.Utill;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The canvas: a background picture, the drawing (strokes, fills and kept stickers on a transparent
 * layer), a foreground picture whose outlines stay on top, and a sticker floating over them all.
 */
public class DrawView extends View {

    /**
     * 1 eraser, 3 pen, 4 pencil, 5 brush, 6 marker, 7 fill, 8 a sticker waiting for OK or cancel.
     */
    public static int DRAWING_MODE = 6;

    private Bitmap drawingBitmap;
    private Canvas drawingCanvas;
    private Bitmap backGround, foreGround, clipArt;
    private float clipArtX, clipArtY, lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Draw stroke;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        setBrushMode(6);
    }

    /**
     * Sets the mode and the stroke it draws; a floating sticker is dropped.
     */
    public void setBrushMode(int mode) {
        DRAWING_MODE = mode;
        clipArt = null;
        paint.setXfermode(mode == 1 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setStrokeCap(mode == 6 ? Paint.Cap.SQUARE : Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth(mode) * getResources().getDisplayMetrics().density);
        invalidate();
    }

    private static float strokeWidth(int mode) {
        switch (mode) {
            case 1: // eraser
                return 30;
            case 3: // pen
                return 4;
            case 4: // pencil
                return 2;
            case 5: // brush
                return 12;
            default: // marker
                return 20;
        }
    }

    /**
     * Strokes and fills take this colour instead of a pattern; the eraser and a floating sticker
     * give way to the marker.
     */
    public void setColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
        if (DRAWING_MODE == 1 || DRAWING_MODE == 8) {
            setBrushMode(6);
        }
    }

    public void setPatternBitmap(Bitmap bitmap) {
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setBackGroundBitmap(Bitmap bitmap) {
        backGround = bitmap;
        invalidate();
    }

    public void setForeGroundBitmap(Bitmap bitmap) {
        foreGround = bitmap;
        invalidate();
    }

    /**
     * The sticker floats in the middle until addClipArtDone keeps it or addClipArtCancel drops it.
     */
    public void addClipArt(Bitmap bitmap) {
        setBrushMode(8);
        clipArt = bitmap;
        clipArtX = (getWidth() - bitmap.getWidth()) / 2f;
        clipArtY = (getHeight() - bitmap.getHeight()) / 2f;
    }

    public void addClipArtDone() {
        if (clipArt != null) {
            drawingCanvas.drawBitmap(clipArt, clipArtX, clipArtY, null);
        }
        setBrushMode(6);
    }

    public void addClipArtCancel() {
        setBrushMode(6);
    }

    public void resetView() {
        drawingBitmap.eraseColor(Color.TRANSPARENT);
        backGround = null;
        foreGround = null;
        invalidate();
    }

    /**
     * Writes what the view shows as a new PNG in the app's folder under external storage.
     */
    public void saveImage() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), Utill.getAppName(getContext()));
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(File.createTempFile("drawing", ".png", folder))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawingCanvas = new Canvas(drawingBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPicture(canvas);
        if (clipArt != null) {
            canvas.drawBitmap(clipArt, clipArtX, clipArtY, null);
        }
    }

    private void drawPicture(Canvas canvas) {
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawColor(Color.WHITE);
        if (backGround != null) {
            canvas.drawBitmap(backGround, null, bounds, null);
        }
        canvas.drawBitmap(drawingBitmap, 0, 0, null);
        if (foreGround != null) {
            canvas.drawBitmap(foreGround, null, bounds, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (DRAWING_MODE == 7) {
                    floodFill((int) x, (int) y);
                } else if (DRAWING_MODE != 8) {
                    stroke = new Draw(paint);
                    stroke.path.moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (DRAWING_MODE == 8) {
                    clipArtX += x - lastX;
                    clipArtY += y - lastY;
                } else if (stroke != null) {
                    stroke.path.lineTo(x, y);
                    stroke.draw(drawingCanvas);
                }
                break;
            case MotionEvent.ACTION_UP:
                stroke = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Paints the colour over the region of the picture, as shown, that has the touched pixel's
     * colour and touches it; the lines around it, from the pictures and the drawing, bound it.
     */
    private void floodFill(int x, int y) {
        int w = drawingBitmap.getWidth();
        int h = drawingBitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        Bitmap shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(shown));
        int[] pixels = new int[w * h];
        int[] layer = new int[w * h];
        shown.getPixels(pixels, 0, w, 0, 0, w, h);
        drawingBitmap.getPixels(layer, 0, w, 0, 0, w, h);

        int target = pixels[y * w + x];
        int color = paint.getColor();
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = true;
        while (top > 0) {
            int p = stack[--top];
            layer[p] = color;
            int px = p % w;
            int[] neighbours = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int n : neighbours) {
                if (n >= 0 && n < pixels.length && !seen[n] && pixels[n] == target) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
        }
        drawingBitmap.setPixels(layer, 0, w, 0, 0, w, h);
    }
}

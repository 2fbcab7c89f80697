package com.miteren.kidsdrawingboard.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke: the path the finger takes and the paint it was started with.
 */
public class Draw {
    final Path path = new Path();
    final Paint paint;

    Draw(Paint paint) {
        this.paint = new Paint(paint);
    }

    void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}

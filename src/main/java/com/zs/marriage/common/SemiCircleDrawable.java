/*
 * Drawable that fills a half disc facing LEFT, RIGHT, TOP or BOTTOM within its bounds, blue and
 * facing top by default. setColor updates the stored color and the paint together, so later draws
 * use the new color.
 */
package com.zs.marriage.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SemiCircleDrawable extends Drawable {

    private Paint paint;
    private RectF rectF;
    private int color;
    private Direction angle;

    public SemiCircleDrawable() {
        this(Color.BLUE, Direction.TOP);
    }

    public SemiCircleDrawable(int color, Direction angle) {
        this.color = color;
        this.angle = angle;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.rectF = new RectF();
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        Rect bound = getBounds();
        // The canvas is stretched by two along the cut axis so that half of a full oval fills the
        // bounds; for RIGHT with bounds 0 to 100, translating by -50 in scaled units moves the
        // oval's right half, local 50 to 100, onto pixels 0 to 100.
        if (this.angle == Direction.LEFT || this.angle == Direction.RIGHT) {
            canvas.scale(2f, 1f);
            if (this.angle == Direction.RIGHT)
                canvas.translate(-(bound.right / 2), 0);
        } else {
            canvas.scale(1f, 2f);
            if (this.angle == Direction.BOTTOM)
                canvas.translate(0, -(bound.bottom / 2));
        }
        rectF.set(bound);
        // Arc angles start at three o'clock and run clockwise, so a 180-degree sweep from 90
        // covers the left half.
        if (this.angle == Direction.LEFT)
            canvas.drawArc(rectF, 90, 180, true, paint);
        else if (this.angle == Direction.TOP)
            canvas.drawArc(rectF, -180, 180, true, paint);
        else if (this.angle == Direction.RIGHT)
            canvas.drawArc(rectF, 270, 180, true, paint);
        else if (this.angle == Direction.BOTTOM)
            canvas.drawArc(rectF, 0, 180, true, paint);
        // Restoring undoes the scale and translation so they do not affect whatever is drawn on
        // the canvas next.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

}

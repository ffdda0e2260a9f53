/*
 * Robolectric tests for the shared helpers: GlobalClass's date and time converters,
 * SemiCircleDrawable and MyBounceInterpolator. Native graphics mode makes the drawable paint real
 * pixels into a bitmap, which the test then reads back. The converters must return null on input
 * that does not match the given pattern. getEventDate must fall back to today's day of the month.
 */
package com.zs.marriage.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonTest {

    @Test
    public void convertersFormatGoodInputAndGiveNullOnBadInput() {
        assertEquals("Thu, 30 Aug 2018", GlobalClass.convertDate("2018-08-30", "yyyy-MM-dd", "EEE, d MMM yyyy"));
        assertNull(GlobalClass.convertDate("30/08/2018", "yyyy-MM-dd", "EEE, d MMM yyyy"));
        assertEquals("1:05 PM", GlobalClass.convertTime("13:05", "HH:mm", "h:mm a"));
        assertNull(GlobalClass.convertTime("1 pm", "HH:mm", "h:mm a"));
        assertNull(GlobalClass.stringToDate("2018-08-30"));
    }

    @Test
    public void dateToStringAndStringToDateRoundTrip() {
        // Any fixed instant works here. Date.equals compares milliseconds, so the round trip must
        // keep the value exactly.
        Date date = new Date(1535605200000L);
        assertEquals(date, GlobalClass.stringToDate(GlobalClass.dateToString(date)));
    }

    @Test
    public void eventDateGivesTheDayOfMonthOrTodaysOnBadInput() {
        assertEquals("30", GlobalClass.getEventDate("2018-08-30", "yyyy-MM-dd"));
        // Computed at run time like the fallback it checks, so the expectation holds on whichever
        // day the test runs.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        assertEquals(today, GlobalClass.getEventDate("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void semiCircleFillsOnlyTheNamedHalf() {
        // For each side: a point in the middle of that edge, a corner on that side, a corner opposite.
        int[][][] points = {
                {{5, 50}, {5, 5}, {95, 5}},    // LEFT
                {{95, 50}, {95, 5}, {5, 5}},   // RIGHT
                {{50, 5}, {5, 5}, {5, 95}},    // TOP
                {{50, 95}, {5, 95}, {5, 5}}};  // BOTTOM
        // Rows of points are matched to values() by index, so they must follow the enum's
        // declaration order.
        SemiCircleDrawable.Direction[] sides = SemiCircleDrawable.Direction.values();
        for (int i = 0; i < sides.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            SemiCircleDrawable drawable = new SemiCircleDrawable(Color.RED, sides[i]);
            // The bounds cover the whole 100 by 100 bitmap.
            drawable.setBounds(0, 0, 100, 100);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
            // After draw the canvas matrix must be back to identity, so any transform the drawable
            // applies is undone before it returns.
            assertTrue(sides[i].name(), canvas.getMatrix().isIdentity()); // later drawing is not skewed
            int[][] p = points[i];
            // For each side, the middle of the named edge must be red, the corner on that side
            // must be empty, and a corner on the far side must be filled.
            assertEquals(sides[i].name(), Color.RED, bitmap.getPixel(p[0][0], p[0][1]));
            assertEquals(sides[i].name(), Color.TRANSPARENT, bitmap.getPixel(p[1][0], p[1][1]));
            assertEquals(sides[i].name(), Color.RED, bitmap.getPixel(p[2][0], p[2][1]));
        }
    }

    @Test
    public void bounceStartsAtZeroOvershootsAndSettlesAtOne() {
        // With 0.2 and 20, the value at t = pi/20 must pass 1.2, so it overshoots the end point by
        // more than 0.2. By t = 1 it must be within 0.01 of 1.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6);
        assertTrue(interpolator.getInterpolation((float) (Math.PI / 20)) > 1.2f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01);
    }
}

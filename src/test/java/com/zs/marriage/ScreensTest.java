/*
 * Robolectric tests that each screen opened from the home grid starts, binds its content and
 * closes on Up. open drives an activity to the resumed state, and checks then read its views
 * directly. For Glide-loaded images, waitFor pumps the main looper until the drawable shows up.
 * Every test ends with upFinishes, which clicks the home item and checks isFinishing.
 */
package com.zs.marriage;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zs.marriage.couples.CouplesActivity;
import com.zs.marriage.direction.MapsActivity;
import com.zs.marriage.event.EventActivity;
import com.zs.marriage.gallery.GalleryActivity;
import com.zs.marriage.invitation.InvitationCardActivity;
import com.zs.marriage.love_story.LoveStoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that the home screen's grid opens: each opens bound, and Up closes it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Glide loads on real threads: lets the main looper run until the condition holds. */
    public static void waitFor(Activity activity, BooleanSupplier condition) {
        // Runs at most 100 rounds of 50 ms, about five seconds. Each round idles the main looper
        // so results that Glide posts from its threads get delivered, then sleeps to give those
        // threads time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(activity.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, postCreate, resume and visible, so the layout is attached
        // before any view is queried.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void upFinishes(Activity activity) {
        // The shadow sends a menu item with this id to onOptionsItemSelected, the same path the
        // toolbar's Up arrow takes.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private static boolean circular(Activity activity, int... imageIds) {
        for (int id : imageIds) {
            // The drawable's type is the test for a circle: the screens wrap loaded bitmaps in
            // RoundedBitmapDrawable, so any other drawable means not loaded yet, or not rounded.
            if (!(((ImageView) activity.findViewById(id)).getDrawable() instanceof RoundedBitmapDrawable)) return false;
        }
        return true;
    }

    private static boolean shows(Activity activity, int stringRes) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text contains the string, so the check passes
        // whichever view shows it.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(stringRes), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void loveStoryShowsFourCircledPhotosAndItsHeadingsInOneFont() {
        LoveStoryActivity activity = open(LoveStoryActivity.class);
        Typeface font = ((TextView) activity.findViewById(R.id.txt_story_head)).getTypeface();
        // The heading must use a custom font, and the four other headings must return that same
        // Typeface.
        assertNotEquals(Typeface.DEFAULT, font);
        for (int id : new int[]{R.id.textView3, R.id.textView5, R.id.txt_proposal, R.id.textView9}) {
            assertEquals(font, ((TextView) activity.findViewById(id)).getTypeface());
        }
        // The four story photos only count as loaded once every one of them is circular.
        waitFor(activity, () -> circular(activity, R.id.img_first_meet, R.id.img_first_date, R.id.img_proposal, R.id.img_engagement));
        upFinishes(activity);
    }

    @Test
    public void invitationCardShowsTheCard() {
        InvitationCardActivity activity = open(InvitationCardActivity.class);
        waitFor(activity, () -> ((ImageView) activity.findViewById(R.id.img_invitation_card)).getDrawable() != null);
        upFinishes(activity);
    }

    @Test
    public void galleryShowsSixPhotos() {
        GalleryActivity activity = open(GalleryActivity.class);
        GridView grid = activity.findViewById(R.id.grid_gallery);
        // Six is the length of GalleryActivity's PHOTOS array.
        assertEquals(6, grid.getAdapter().getCount());
        // Waits for the grid to lay out at least one cell and for Glide to fill the first.
        waitFor(activity, () -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);
        upFinishes(activity);
    }

    @Test
    public void eventShowsDateAndVenue() {
        EventActivity activity = open(EventActivity.class);
        assertTrue(shows(activity, R.string.event_date));
        assertTrue(shows(activity, R.string.venue));
        upFinishes(activity);
    }

    @Test
    public void coupleShowsGroomAndBride() {
        CouplesActivity activity = open(CouplesActivity.class);
        assertTrue(shows(activity, R.string.groom_name));
        assertTrue(shows(activity, R.string.bride_name));
        waitFor(activity, () -> circular(activity, R.id.img_groom, R.id.img_bride));
        upFinishes(activity);
    }

    @Test
    public void mapLoadsTheVenueInsideTheScreen() {
        MapsActivity activity = open(MapsActivity.class);
        WebView map = activity.findViewById(R.id.web_map);
        // Only the ending is compared, so the check does not depend on the map site's base URL.
        assertTrue(shadowOf(map).getLastLoadedUrl().endsWith(Uri.encode(activity.getString(R.string.venue))));
        assertTrue(map.getSettings().getJavaScriptEnabled());
        // A non-null client shows that navigation stays in the WebView.
        assertTrue(shadowOf(map).getWebViewClient() != null);
        upFinishes(activity);
    }
}

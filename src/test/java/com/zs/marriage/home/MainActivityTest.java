/*
 * Robolectric tests for the home screen and its reminders. launch builds MainActivity, idles the
 * looper and clears the permission request it started, so later getNextStartedActivity calls see
 * only screens the test itself opens. The tests cover the countdown and images, the permission
 * flow through onRequestPermissionsResult, the alarms and the notification they produce, sharing,
 * the option sheet behind the FAB and the offline alert. System services come from the application
 * context, and their shadows reset between tests.
 */
package com.zs.marriage.home;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zs.marriage.R;
import com.zs.marriage.ScreensTest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Services fetched here are the ones MainActivity uses, so shadow settings made through this
     * context reach the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the work MainActivity posts during creation run before any check.
        shadowOf(activity.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities(); // the permission request
        return activity;
    }

    @Test
    public void countdownShowsZerosOnceTheDayHasPassedAndImagesAreBound() {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.count_day_txt, R.id.count_hour_txt, R.id.count_minute_txt, R.id.count_second_txt}) {
            // Zeros are expected because the event date is already in the past when these tests
            // run.
            assertEquals("0", ((TextView) activity.findViewById(id)).getText().toString());
        }
        ScreensTest.waitFor(activity, () ->
                ((ImageView) activity.findViewById(R.id.img_couple)).getDrawable() instanceof RoundedBitmapDrawable
                        && ((ImageView) activity.findViewById(R.id.imageView12)).getDrawable() != null);
    }

    @Test
    public void permissionsAreAskedAndOnlyADenialWithRationaleExplains() {
        MainActivity activity = launch();
        // Robolectric records the request instead of showing a system prompt. Its requestCode is
        // fed back below as the user's answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] permissions = {Manifest.permission.READ_CALENDAR,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertEquals(Arrays.asList(permissions), Arrays.asList(request.requestedPermissions));
        // One permission denied and two granted; a single denial is enough to take the deny path.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

        activity.onRequestPermissionsResult(request.requestCode, permissions, denied);
        // No rationale flag is set yet, so this denial must stay silent.
        assertNull(ShadowDialog.getLatestDialog());

        // Marking the denied permission as needing a rationale makes the same answer show the
        // explanation dialog instead.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        activity.onRequestPermissionsResult(request.requestCode, permissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title id comes from appcompat because the dialog is a support AlertDialog.
        assertEquals(context.getString(R.string.rationale_title), text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(context.getString(R.string.permission_description), text(dialog, android.R.id.message));
    }

    @Test
    public void firstLaunchOnlySchedulesBothRemindersWhoseNotificationOpensHome() throws Exception {
        launch();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarmManager).getScheduledAlarms();
        // Exactly two alarms; their order in the list is not relied on, only membership.
        assertEquals(2, scheduled.size());
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Integer division drops the milliseconds, for example 1234 ms / 1000 = 1, then * 1000
            // = 1000, matching at(), which zeroes them.
            times.add(alarm.getTriggerAtMs() / 1000 * 1000);
        }
        assertTrue(times.contains(at(29, 20)));
        assertTrue(times.contains(at(30, 9)));

        // Firing the first alarm's PendingIntent delivers its broadcast, and idling the main
        // looper lets the receiver handle it.
        scheduled.get(0).operation.send();
        shadowOf(context.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // The intent saved inside the content PendingIntent shows where a tap on the notification
        // leads.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // Cancelling empties the schedule, so the empty list after the second launch shows nothing
        // was scheduled again, even though no alarm was pending.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            alarmManager.cancel(alarm.operation);
        }
        launch();
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
    }

    /**
     * A local-time instant on the given day of August 2018 at the given hour, for example at(30,
     * 9) is 30 Aug 2018 09:00:00.000. The six-field set leaves the current milliseconds in place,
     * hence the second set.
     */
    private static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2018, Calendar.AUGUST, day, hour, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void shareSendsTheInvitationAsText() {
        MainActivity activity = launch();
        // Dispatches the share item as a tap on it would.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The subject must name the couple and the text must carry the app's package id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).contains("Arjun and Meera"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("com.zs.marriage"));
    }

    @Test
    public void optionsGridOpensEachScreen() {
        MainActivity activity = launch();
        int[] items = {R.string.menu_gallery, R.string.menu_event, R.string.menu_couple,
                R.string.menu_story, R.string.menu_card, R.string.menu_direction};
        Class<?>[] screens = {GalleryActivity.class, EventActivity.class, CouplesActivity.class,
                LoveStoryActivity.class, InvitationCardActivity.class, MapsActivity.class};
        // Each round opens the sheet again because choosing an item dismisses it. Titles and
        // screens pair by index.
        for (int i = 0; i < items.length; i++) {
            AdapterView<?> grid = chooseFromSheet(activity, items[i]);
            assertTrue(grid instanceof GridView);
            // The sheet's grid holds six options.
            assertEquals(6, grid.getCount());
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void directionWithoutNetworkShowsTheAlertInstead() {
        MainActivity activity = launch();
        // A null active network makes MainActivity's connectivity check see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        chooseFromSheet(activity, R.string.menu_direction);
        shadowOf(activity.getMainLooper()).idle();
        // With no network the map screen must not open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Exact strings, so any change to the alert's text has to be mirrored here.
        assertEquals("Failed !", text(alert, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals("Check your Internet connection and try again !", text(alert, android.R.id.message));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the sheet with the FAB and taps the item with that title; returns the sheet's grid. */
    private static AdapterView<?> chooseFromSheet(MainActivity activity, int titleRes) {
        // The FAB shows the sheet, and idling lets it appear before getLatestDialog is read.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, activity.getString(titleRes), View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match and expects it to be a direct child of the grid, so the cell view
        // itself must carry the title text.
        View cell = found.get(0);
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        // Triggers the grid's item listener with the cell's real position, as a tap would.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        // Choosing an item must also close the sheet.
        assertFalse(sheet.isShowing());
        return grid;
    }
}

/*
 * Runs the app's home screen, which counts down to a fixed moment, shows a circular couple photo
 * over a background image, and opens the other sections from a grid bottom sheet. In onCreate the
 * private preferences are opened and the views are bound before any helper that uses them runs.
 * Runtime permissions for calendar and location are then requested, the countdown is started and
 * the asset fonts are applied. Two wake-up alarms aimed at AlarmReceiver are scheduled only while
 * a stored flag is unset, and the flag is then written so later launches skip them. The running
 * CountDownTimer is kept in a field so that onDestroy can stop it.
 */
package com.zs.marriage.home;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.firetrap.permissionhelper.action.OnDenyAction;
import com.firetrap.permissionhelper.action.OnGrantAction;
import com.firetrap.permissionhelper.helper.PermissionHelper;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.zs.marriage.R;
import com.zs.marriage.common.Constants;
import com.zs.marriage.common.GlobalClass;
import com.zs.marriage.couples.CouplesActivity;
import com.zs.marriage.direction.MapsActivity;
import com.zs.marriage.event.EventActivity;
import com.zs.marriage.gallery.GalleryActivity;
import com.zs.marriage.invitation.InvitationCardActivity;
import com.zs.marriage.love_story.LoveStoryActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, BottomSheetListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    public static final String PARCEL_REMINDER_ID = "reminder_id";
    private FloatingActionButton fabOptions;
    private CoordinatorLayout coordinatorLayout;
    private TextView txtCountDownDay,txtCountDownHour,txtCountDownMin,txtCountDownSec ;
    private TextView txtDays,txtHours,txtMinutes,txtSeconds;
    private ImageView imgCouple,imgBg;
    private Typeface headingFont, italicFont,boldFont;

    private AppBarLayout appBarLayout;
    private SharedPreferences preferences;
    /**
     * Request code passed to the permission helper; onRequestPermissionsResult forwards a result
     * only when its code equals this value.
     */
    private static final int REQUEST_PERMISSION = 0x65;
    /**
     * Kept after the request so that results and the rationale dialog can be routed back through
     * the same builder.
     */
    private PermissionHelper.PermissionBuilder permissionRequest;
    private AlarmManager alarmManager;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        preferences = getSharedPreferences("couple_pref", Context.MODE_PRIVATE);
        initViews();
        // Must be assigned before the reminder methods below run, because they schedule their
        // alarms through this field.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        askRunTimePermission();

        setCountDownTimer();
        setFontStyle();
        loadImages();
        // Defaults to false, so a fresh install or cleared app data counts as not yet registered
        // and gets both reminders.
        boolean isRegistered = preferences.getBoolean("key_isRegistered",false);
        Log.d(TAG,"LoginStatus:::"+ String.valueOf(isRegistered));
        if(!isRegistered){
            addDayBeforeReminder();
            addOnDayReminder();
        }
        // Written on every launch, after the check above, so the reminders are scheduled once per
        // fresh preference store rather than on each start.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("key_isRegistered",true);
        editor.apply();

        fabOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGridSheet();
            }
        });
    }

    private void initViews() {
        fabOptions = findViewById(R.id.fab);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        txtCountDownDay = findViewById(R.id.count_day_txt);
        txtCountDownHour = findViewById(R.id.count_hour_txt);
        txtCountDownMin = findViewById(R.id.count_minute_txt);
        txtCountDownSec = findViewById(R.id.count_second_txt);
        txtDays = findViewById(R.id.txt_days);
        txtHours = findViewById(R.id.txt_hours);
        txtMinutes = findViewById(R.id.txt_minutes);
        txtSeconds = findViewById(R.id.txt_seconds);
        imgCouple = findViewById(R.id.img_couple);
        imgBg = findViewById(R.id.imageView12);
    }

    private void askRunTimePermission() {
        permissionRequest = PermissionHelper.with(this)
                .build(Manifest.permission.READ_CALENDAR,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION )
                .onPermissionsDenied(onDenyAction)
                .onPermissionsGranted(onGrantAction)
                .request(REQUEST_PERMISSION);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION) {
            // The helper matches the grant results to the permissions it built and then calls
            // onGrantAction or onDenyAction.
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private OnGrantAction onGrantAction = new OnGrantAction() {
        // Nothing extra is needed once all permissions are granted.
        @Override
        public void call(int requestCode) { }
    };

    private OnDenyAction onDenyAction = new OnDenyAction() {
        @Override
        public void call(int requestCode, boolean shouldShowRationale) {
            // The rationale dialog appears only when Android reports that an explanation should be
            // shown. Otherwise a denial leaves the screen as it is.
            if (shouldShowRationale) {
                permissionRequest.showRational(R.string.rationale_title, R.string.permission_description, R.style.DialogTheme);
            }
        }
    };

    /**
     * Schedules an alarm that invokes {@link AlarmReceiver} on the evening before the event
     */
    private void addDayBeforeReminder() {

        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        alarmIntent.setAction(AlarmReceiver.ACTION_ALARM_ON_TIME);
        // Request code 100 differs from the 101 used by the morning reminder. Both intents share a
        // component and action, so equal codes would yield the same PendingIntent and the later
        // alarm would replace this one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100, alarmIntent, 0);

        Calendar calendar = Calendar.getInstance();
        // set() changes only the listed fields, so the milliseconds of the current time carry over
        // into the trigger time.
        calendar.set(2018, Calendar.AUGUST, 29, 20, 0, 0);
        // RTC_WAKEUP fires at a wall-clock time and wakes the device if it is asleep.
        // AlarmReceiver then receives the broadcast.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Schedules an alarm that invokes {@link AlarmReceiver} on the morning of the event
     */
    private void addOnDayReminder() {

        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        alarmIntent.setAction(AlarmReceiver.ACTION_ALARM_ON_TIME);
        // Uses its own request code so that it coexists with the evening alarm instead of
        // overwriting it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 101, alarmIntent, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.set(2018, Calendar.AUGUST, 30, 9, 0, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    private void setFontStyle() {
        // The font files are loaded from the assets folder. Views are styled below, so initViews
        // must already have run.
        headingFont = Typeface.createFromAsset(getAssets(), "adine_kirnberg.ttf");
        italicFont = Typeface.createFromAsset(getAssets(), "LobsterTwo-Italic.otf");
        boldFont = Typeface.createFromAsset(getAssets(), "Raleway-BlackItalic.ttf");

        txtCountDownDay.setTypeface(boldFont);
        txtCountDownHour.setTypeface(boldFont);
        txtCountDownMin.setTypeface(boldFont);
        txtCountDownSec.setTypeface(boldFont);

        txtDays.setTypeface(italicFont);
        txtHours.setTypeface(italicFont);
        txtMinutes.setTypeface(italicFont);
        txtSeconds.setTypeface(italicFont);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second ticks so that no callback writes to the views of a destroyed
        // activity. The field is always set in onCreate before this can run.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void loadImages() {
        Glide.with(this).load(R.drawable.couple_img)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imgCouple) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces Glide's default setter so that the center-cropped bitmap is
                        // wrapped in a circular drawable and displayed as a round photo.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgCouple.setImageDrawable(circularBitmapDrawable);
                    }
                });

        Glide.with(this).load(R.drawable.home_bg)
                .asBitmap()
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgBg);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share item is handled here. Every other menu item goes to the superclass.
        if(id == R.id.action_share) {
            shareApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareApp() {

        Intent sendIntent = new Intent();
        // Sends a plain ACTION_SEND without a chooser, so the system picks or asks for an app that
        // accepts text/plain.
        sendIntent.setType("text/plain");
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Arjun and Meera invite you on their happiest moments.");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\nThis App is solely built for Marriage event of Mr.Arjun and Ms.Meera to organize their " +
                "Wedding ceremony. \n\nPlease check the  link for more details - https://play.google.com/store/apps/details?id=com.zs.marriage");
        startActivity(sendIntent);
    }

    private void setCountDownTimer() {

        Calendar currentTimeCal = Calendar.getInstance();
        Calendar futureTimeCal = Calendar.getInstance();
        // The same field-wise set() as the reminders, so the target keeps the current
        // milliseconds.
        futureTimeCal.set(2018, Calendar.AUGUST, 30, 10, 30, 0);

        long currentTime = currentTimeCal.getTimeInMillis();
        long futureTime = futureTimeCal.getTimeInMillis();

        // Milliseconds left until the target. If the target has already passed, this is zero or
        // negative and CountDownTimer goes straight to onFinish, which shows zeros.
        long interval = futureTime - currentTime;

        countDownTimer = new CountDownTimer(interval,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Peels off whole units from largest to smallest. For example, 93,784,000 ms gives
                // 1 day, leaving 7,384,000; then 2 hours, leaving 184,000; then 3 minutes, leaving
                // 4,000; then 4 seconds.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                txtCountDownDay.setText(days+"");
                txtCountDownHour.setText(hours+"");
                txtCountDownMin.setText(minutes+"");
                txtCountDownSec.setText(seconds+"");

            }

            @Override
            public void onFinish() {
                // Runs when the interval runs out, so all four fields end at 0 instead of the last
                // tick's values, which may not be exact zeros.
                txtCountDownDay.setText("0");
                txtCountDownHour.setText("0");
                txtCountDownMin.setText("0");
                txtCountDownSec.setText("0");
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
    }

    private void showGridSheet() {
        // Shows the bottom-sheet menu as a grid. Because this activity is the listener, taps
        // arrive in onSheetItemSelected, and the object given here is passed back as the object
        // argument of each callback.
        BottomSheet bottomSheet = new BottomSheet.Builder(this, R.style.MyBottomSheetStyle)
                .setSheet(R.menu.menu_bottom_list_sheet)
                .setTitle("")
                .grid()
                .setListener(this)
                .object("Some object")
                .show();
    }

    /**
     * Required by BottomSheetListener; nothing happens when the sheet appears.
     */
    @Override
    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {

    }

    @Override
    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object object) {
        // Each sheet item opens its section's activity. An id that matches no case leaves the
        // sheet with no action.
        switch (menuItem.getItemId()) {
            case R.id.menu_gallery:
                doStartActivity(GalleryActivity.class);
                break;
            case R.id.menu_event:
                doStartActivity(EventActivity.class);
                break;
            case R.id.menu_couple:
                doStartActivity(CouplesActivity.class);
                break;
            case R.id.menu_story:
                doStartActivity(LoveStoryActivity.class);
                break;
            case R.id.menu_card:
                doStartActivity(InvitationCardActivity.class);
                break;
            case R.id.menu_direction:
                // The map screen opens only when a network is available. Otherwise a failure
                // dialog with the internet error message is shown through the fragment manager.
                if(GlobalClass.isNetworkAvailable(this))
                    doStartActivity(MapsActivity.class);
                else
                GlobalClass.showAlertFragment(Constants.MSG_DIALOG_TITLE_FAILED, Constants.ERR_INTERNET_FAILURE_MSG, getFragmentManager());
                break;
        }
    }

    private void doStartActivity(Class<?> cl) {
        // Builds an explicit intent for the given activity class and starts it on top of this
        // screen.
        startActivity(new Intent(this, cl));
    }

    /**
     * Required by BottomSheetListener; dismissing the sheet needs no handling.
     */
    @Override
    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int i) {

    }
}

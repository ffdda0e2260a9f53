/*
 * Stateless static helpers for Android screens: checking connectivity, hiding the keyboard,
 * reading a stored or device identifier, showing alerts and snackbars, and converting dates
 * between text, Date and millisecond forms. Each date helper builds a fresh SimpleDateFormat on
 * every call rather than sharing one, and apart from the time-zone shift they use the device's
 * default time zone. When parsing fails, convertDate, convertTime, stringToDate and
 * getDayMonthYear return null, while getEventDate falls back to the current date, so callers must
 * handle both outcomes.
 */
package com.zs.marriage.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GlobalClass {

    public static final String TAG = GlobalClass.class.getName();

    private Context context;

    public GlobalClass() {
    }

    public GlobalClass(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then yields null,
     * and also when a network exists but is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void hideSoftKeyboard(Activity context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focusedView = context.getCurrentFocus();
        // The keyboard is hidden through the focused view's window token, so with nothing focused
        // there is no token and the call is skipped.
        if (focusedView == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(
                focusedView.getWindowToken(), 0);
    }

    /**
     * Reads the "uniqueId" entry from the private "LicenseKey" preferences file, returning
     * "unKnown" when nothing has been stored there.
     */
    public static String getUniqueId(Context cxt) {
        SharedPreferences sharedRegistrationResult = cxt.getApplicationContext().getSharedPreferences("LicenseKey", 0);
        return sharedRegistrationResult.getString("uniqueId", "unKnown");
    }

    @SuppressLint("SimpleDateFormat")
    public static String longToDateStr(String date) {
        // Expects epoch milliseconds as text; a non-numeric or null string makes parseLong throw
        // NumberFormatException, which is not caught here.
        Long milliseconds = Long.parseLong(date);
        Date mDate = new Date(milliseconds);
        // Uses the device's default locale and time zone, so day and month names, and even the
        // calendar day, can differ between devices for the same input.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy");
        String strDate = format.format(mDate);

        return strDate;
    }

    public static void showAlertFragment(String title, String message, FragmentManager fragmentManager) {
        // Create and show the dialog.
        DialogFragment newFragment = AlertDialogFragment.newInstance(title, message);
        newFragment.show(fragmentManager, "AlertDialogFragment");
    }

    /**
     * Returns the platform ANDROID_ID; unlike getUniqueId, it neither reads nor writes the stored
     * preference.
     */
    public static String generateUniqueId(Context context) {
        String uniqueID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return uniqueID;
    }

    public static void showSimpleSnackBarAlert(View view, String message) {

        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .show();


    }

    public static String convertDate(String myDate, String myInFormat, String myOutFormat) {
        // Locale.US keeps month and day names in English whatever the device language, so the
        // input text must use English names to parse.
        SimpleDateFormat inputFormat = new SimpleDateFormat(myInFormat, Locale.US); // "yyyy-MM-dd"
        SimpleDateFormat outputFormat = new SimpleDateFormat(myOutFormat, Locale.US); // "EEE, d MMM"
        // Stays null when the input does not match myInFormat, and that null is what gets
        // returned.
        String str = null;

        try {
            Date date = inputFormat.parse(myDate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String convertTime(String myTime, String myInFormat, String myOutFormat) {

        SimpleDateFormat inputFormat = new SimpleDateFormat(myInFormat, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(myOutFormat, Locale.US);
        String str = null;

        try {
            Date date = inputFormat.parse(myTime);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    @SuppressLint("SimpleDateFormat")
    public static String dateToString(Date date) {

        // Uses the same pattern as stringToDate, so the two round-trip at one-second precision;
        // milliseconds are dropped.
        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        return outputFormat.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static Date stringToDate(String date) {

        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date d = null;
        try {
            d = outputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;

    }

    @SuppressLint("SimpleDateFormat")
    public static String getEventDate(String dateReceived, String pattern) {

        Calendar cal = Calendar.getInstance();
        // The calendar starts at the current time, so if parsing fails, the day of the current
        // date is returned instead.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        try {
            cal.setTime(sdf.parse(dateReceived));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Gives the day of the month without zero padding: an input day of 05 gives "5".
        return String.valueOf(cal.get(Calendar.DATE));

    }

    @SuppressLint("SimpleDateFormat")
    public static String getDayMonthYear(String dateReceived, String inPattern, String outPattern) {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(inPattern);

        try {
            cal.setTime(sdf.parse(dateReceived));
            // The output pattern goes through android.text.format.DateFormat, not
            // SimpleDateFormat, so it follows that class's pattern rules.
            CharSequence s = DateFormat.format(outPattern, sdf.parse(dateReceived));
            return s.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;

    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDate(String pattern) {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        String formattedDate = df.format(c.getTime());

        return formattedDate;

    }

    public static String formattingChatDateResult(Date mDate, Context ctxt) {
        SimpleDateFormat simpleDateFormat = null;
        // Follows the device's 12- or 24-hour setting; the output has two spaces between the date
        // and the time.
        if (DateFormat.is24HourFormat(ctxt)) {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy  HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy  h:mm a");
        }
        return simpleDateFormat.format(mDate);
    }

    /**
     * @param source      The Date that we wish to offset
     * @param sourceTZStr The TimeZone which we're configuring from
     * @param targetTZStr The TimeZone that we're configuring to
     */
    @SuppressLint("SimpleDateFormat")
    public static Date offsetTimeZone(Date source, String sourceTZStr, String targetTZStr) {

        // TimeZone.getTimeZone returns GMT for an unrecognised ID, so a misspelt zone silently
        // contributes a zero offset on that side.
        TimeZone sourceTZ = TimeZone.getTimeZone(sourceTZStr);
        TimeZone destTZ = TimeZone.getTimeZone(targetTZStr);

        // Take the time from the source in it's own timezone
        Calendar tempTime = Calendar.getInstance();
        tempTime.setTimeZone(sourceTZ);
        tempTime.setTime(source);

        System.out.println("Input: " + tempTime.getTime() + " in " + sourceTZ.getDisplayName());

        // Subtracts the source offset and then adds the target offset to the instant itself; for
        // source "GMT+05:30" and target "GMT" the raw offsets are 19,800,000 and 0 ms, so the
        // result is five and a half hours earlier.
        tempTime.add(Calendar.MILLISECOND, sourceTZ.getRawOffset() * -1);
        // Daylight saving is checked against the instant after the raw offset has been removed,
        // and tempTime's zone is sourceTZ, so the DST amount taken off is the source's.
        if (sourceTZ.inDaylightTime(tempTime.getTime())) {
            tempTime.add(Calendar.MILLISECOND, tempTime.getTimeZone().getDSTSavings() * -1);
        }

        tempTime.add(Calendar.MILLISECOND, destTZ.getRawOffset());
        if (destTZ.inDaylightTime(tempTime.getTime())) {
            tempTime.add(Calendar.MILLISECOND, destTZ.getDSTSavings());
        }

        return tempTime.getTime();
    }

    public static int getToolbarHeight(Context context) {
        final TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute and converts it to whole pixels for the
        // current display; returns 0 when the theme does not define it.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    public static String convertTimeStampToDate(long millies, String pattern) {

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(millies);
        return DateFormat.format(pattern, calendar).toString();
    }
}

package com.eltarix.quitcrackserver.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /** Date and time as the server writes them. */
    public static final DateFormat FULL_DATA2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final DateFormat SIMPLE_DATA1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final DateFormat SIMPLE_DATA3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** For file names. */
    public static final DateFormat TIME_STRING2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /**
     * Seconds as zero-padded hours, minutes and seconds, e.g. 3725 gives "01:02:05".
     */
    public static String timeChange(int time) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60);
    }

    /**
     * A tap on the view opens a date picker; the picked date is written into it as "yyyy-MM-dd".
     */
    public static void setCalendarListener(TextView textView, Activity activity) {
        textView.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(activity, (view, year, month, dayOfMonth) ->
                    textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }
}

package lib.app.core.base.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown by the models: a day, a day with time, and a time relative to now.
 */
public class UtilDate {

    private static UtilDate instance;

    /**
     * The instance is created lazily on first call. There is no lock, and the class holds no
     * state.
     */
    public static UtilDate getInstance() {
        if (instance == null)
            instance = new UtilDate();
        return instance;
    }

    public String getFormattedDate(Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. Month
        // names follow the default locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    public String getFormattedTimeString(Date date) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
    }

    public CharSequence getRelativeTime(Date date) {
        // The minimum resolution is one minute, so spans under a minute are not shown in seconds.
        // A null date throws here.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}

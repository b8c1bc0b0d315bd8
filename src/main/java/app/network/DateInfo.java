/*
 * Reads today's date in the Persian calendar through ICU. DateParts is an inner class, so it needs
 * a DateInfo instance and reads that instance's locale and its one Date, which is captured when
 * DateInfo is built.
 */
package app.network;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Date;

/**
 * Today's date in the Persian (Solar Hijri) calendar, with Persian week day and month names.
 */
public class DateInfo {
    public final ULocale locale = new ULocale("fa_IR@calendar=persian");
    public final Date today = new Date();

    public class DateParts {
        public String weekDayName;
        /**
         * Comes from a Calendar built with the calendar=persian locale keyword, so the day and
         * year are Solar Hijri numbers, not Gregorian ones.
         */
        public int dayOfMonth;
        public String monthName;
        public int year;

        public DateParts() {
            Calendar calendar = Calendar.getInstance(locale);
            calendar.setTime(today);
            weekDayName = new SimpleDateFormat("EEEE", locale).format(today);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            monthName = new SimpleDateFormat("MMMM", locale).format(today);
            year = calendar.get(Calendar.YEAR);
        }
    }
}

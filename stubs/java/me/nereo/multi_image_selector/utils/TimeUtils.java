// Stand-in for the modified multi-image-selector (me.nereo.multi_image_selector.utils.TimeUtils): small date helpers.
package me.nereo.multi_image_selector.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** "yyyy-MM-dd HH:mm[:ss]" 取 "HH:mm"；解析不了返回 "" */
    public static String getHourMinute(String time) {
        if (time == null) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } catch (ParseException ignored) {
            }
        }
        return "";
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, 0);
    }

    public static boolean isYesterday(Date date) {
        return isSameDay(date, -1);
    }

    /** date 是否是今天往后 dayOffset 天的那一天 */
    private static boolean isSameDay(Date date, int dayOffset) {
        if (date == null) {
            return false;
        }
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, dayOffset);
        Calendar given = Calendar.getInstance();
        given.setTime(date);
        return target.get(Calendar.YEAR) == given.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == given.get(Calendar.DAY_OF_YEAR);
    }
}

/*
 * Parses and formats date strings in the yyyy-MM-dd and yyyy-MM-dd HH:mm:ss patterns, turning them
 * into day counts, relative labels and ages. Day differences compare only the date part before the
 * first space and round the milliseconds to whole days. daysBetween subtracts its second argument
 * from its first. formatRelativeTime calls it with the current time first, so past entries count
 * as positive days. daysFromToday subtracts today from its argument, so future dates are positive.
 */
package com.garberia.util;

import android.content.Context;

import com.garberia.util.constants.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

    /**
     * Returns 0 when either string cannot be parsed, the same value as for two equal dates.
     */
    static int daysBetween(String time1, String time2) {
        int betweenDays = 0;
        time1 = time1.split(" ")[0];
        time2 = time2.split(" ")[0];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);
            // Millisecond difference rounded to whole days, e.g. one calendar day apart gives 1,
            // also when a clock change makes that day 23 or 25 hours long.
            long difference = Math.round((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000.0));
            betweenDays = (int) difference;
        } catch (Exception e) {
        }
        return betweenDays;
    }

    public static String currentDateTime() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(now);
    }

    /**
     * time2 must hold a date and a time separated by a space, with hours and minutes split by a
     * colon; without them the indexing below throws. Labels depend on the day count: 0 means
     * today, 1 yesterday, up to 28 a count of days ago, and beyond that the date itself.
     */
    public static String formatRelativeTime(Context context, String time2) {
        String relTime;
        String time = currentDateTime();
        int betweenDays = daysBetween(time, time2);
        String[] parts = time2.split(" ");
        String hour = parts[1];
        String[] temp = hour.split(":");
        int h = Integer.parseInt(temp[0]);

        // Parsing and reprinting pads single-digit minutes, so "7" and "07" both become "07".
        String mm = "" + Integer.parseInt(temp[1]);
        if (mm.length() == 1) {
            mm = "0" + mm;
        }
        parts[1] = temp[0] + ":" + temp[1];

        // 如果是EN-资源
        if (Constants.getResourceInt(context) == 2) {
            if (betweenDays == 0) {
                // Hours 12 to 23 are PM and 0 to 11 AM, on a 12-hour clock: 15:07 shows "3:07 PM",
                // 12:07 "12:07 PM" and 0:07 "12:07 AM".
                if (h >= 12) {
                    h -= 12;
                    relTime = "Today," + (h == 0 ? 12 : h) + ":" + mm + " PM";
                } else {
                    relTime = "Today, " + (h == 0 ? 12 : h) + ":" + mm + " AM";
                }
            } else if (betweenDays == 1) {
                if (h >= 12) {
                    h -= 12;
                    relTime = "Yesterday," + (h == 0 ? 12 : h) + ":" + mm + " PM";
                } else {
                    relTime = "Yesterday, " + (h == 0 ? 12 : h) + ":" + mm + " AM";
                }
            } else if (betweenDays <= 28) {
                relTime = betweenDays + " days ago";
            } else {
                // English resources reverse the date part into day-month-year order, while other
                // resources keep the stored year-month-day form.
                String[] dateParts = parts[0].split("-");
                relTime = dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0];
            }
        } else {
            if (betweenDays == 0) {
                if (h > 12) {
                    relTime = "今天，下午 " + (h - 12) + ":" + mm;
                } else {
                    relTime = "今天，上午 " + h + ":" + mm;
                }
            } else if (betweenDays == 1) {
                if (h > 12) {
                    relTime = "昨天，下午 " + (h - 12) + ":" + mm;
                } else {
                    relTime = "昨天，上午 " + h + ":" + mm;
                }
            } else if (betweenDays <= 28) {
                relTime = betweenDays + "天前";
            } else {
                relTime = parts[0];
            }
        }
        return relTime;
    }

    public static String formatShortDate(Date date) {
        // Uses a two-digit year, so the century is dropped.
        return new SimpleDateFormat("yy-MM-dd").format(date);
    }

    /**
     * On a parse failure the error is printed and the current date and time are returned instead
     * of null.
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String stripMillis(String datetimeStr) {
        // Keeps everything before the first dot, so "10:20:30.456" becomes "10:20:30".
        String[] temp = datetimeStr.split("\\.");
        return temp[0];
    }

    /**
     * Counts from the start of today and treats every year as 365 days and every month as 30. For
     * example, 400 days gives one year, then (400 − 365) / 30 = 1 month, leaving 5 days, shown as
     * "1岁1个月5天". A zero month is left out of the text.
     */
    public static String formatAge(String babyBirthday) {
        String babyAge = "";
        int year = 0;// 岁
        int month = 0;// 月
        int day = 0;// 日
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        try {
            cal.setTime(format.parse(babyBirthday));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        long time = cal.getTimeInMillis();// 新生儿生日

        String now = format.format(new java.util.Date());// 当前日期
        try {
            cal.setTime(format.parse(now));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long millis = cal.getTimeInMillis();

        long intervalMilli = millis - time;// 时间差（毫秒数差）

        int xcts = Integer.parseInt(String.valueOf(intervalMilli / (24 * 60 * 60 * 1000)));// 天
        year = xcts / 365;// 岁
        month = (xcts - year * 365) / 30;// 月
        day = xcts - year * 365 - month * 30;// 天
        System.out.println("dayIn" + xcts + "year" + year + "month" + month + "day" + day);
        if (year == 0) {
            if (month == 0) {
                babyAge = String.valueOf(day) + "天";
            } else if (month != 0) {
                babyAge = String.valueOf(month) + "个月" + day + "天";
            }

        } else if (year != 0) {
            if (month == 0) {
                babyAge = String.valueOf(year) + "岁" + day + "天";
            } else if (month != 0) {
                babyAge = String.valueOf(year) + "岁" + month + "个月" + day + "天";
            }
        }
        return babyAge;
    }

    public static int daysFromToday(String time2) {
        String time1 ;
        String time;
        // Returned unchanged when time2 is null or when either date fails to parse.
        int betweenDays = 77777; // 默认为77777
        if (time2 != null) {

            Date dateNow = new Date();
            // The trailing space in this pattern is removed by the split on the following lines.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd ");
            time1 = format1.format(dateNow);
            time = time2;
            time1 = time1.split(" ")[0];
            time = time.split(" ")[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date d1 = sdf.parse(time);
                Date d2 = sdf.parse(time1);
                // Computes the argument minus today, so tomorrow gives 1 and yesterday gives −1.
                long difference = Math.round((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000.0));
                betweenDays = (int) difference;
            } catch (Exception e) {
            }
        }
        return betweenDays;

    }

}

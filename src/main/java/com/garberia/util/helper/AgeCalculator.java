/*
 * Computes the whole years between a year-month-day birth string and the current date, counting
 * one fewer when this year's month and day have not yet been reached.
 */
package com.garberia.util.helper;

import com.garberia.util.DateUtil;

public final class AgeCalculator {
    public static int calculateAge(String birth) {
        // Keeps only the date part before the first space of the current timestamp and splits it
        // on dashes, so both strings must be year-month-day with numeric parts.
        String[] todayParts = DateUtil.currentDateTime().split(" ")[0].split("-");
        String[] birthParts = birth.split("-");
        int age = Integer.parseInt(todayParts[0]) - Integer.parseInt(birthParts[0]);
        if (Integer.parseInt(todayParts[1]) < Integer.parseInt(birthParts[1])) {
            --age;
        } else if (Integer.parseInt(todayParts[1]) == Integer.parseInt(birthParts[1])) {
            if (Integer.parseInt(todayParts[2]) < Integer.parseInt(birthParts[2])) {
                --age;
            }
        }
        // A birth date in the future gives a negative count, which is reported as 1, while a count
        // of exactly 0 is kept.
        return age >= 0 ? age : 1;
    }
}

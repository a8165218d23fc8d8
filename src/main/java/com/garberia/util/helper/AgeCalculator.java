package com.garberia.util.helper;

import com.garberia.util.DateUtil;

public final class AgeCalculator {
    /**
     * birth must have at least three dash-separated numeric parts, year first, e.g. "1990-05-20".
     * Otherwise parsing throws.
     */
    public static int calculateAge(String birth) {
        String[] todayParts = DateUtil.currentDateTime().split(" ")[0].split("-");
        String[] birthParts = birth.split("-");
        int age = (Integer.valueOf(todayParts[0])).intValue() - (Integer.valueOf(birthParts[0])).intValue();
        if ((Integer.valueOf(todayParts[1])).intValue() < (Integer.valueOf(birthParts[1])).intValue()) {
            --age;
        } else if ((Integer.valueOf(todayParts[1])).equals(Integer.valueOf(birthParts[1]))) {
            if ((Integer.valueOf(todayParts[2])).intValue() < (Integer.valueOf(birthParts[2])).intValue()) {
                --age;
            }
        }
        // A birth date later than today gives a negative age, which is reported as 1, not 0.
        return age >= 0 ? age : 1;
    }
}

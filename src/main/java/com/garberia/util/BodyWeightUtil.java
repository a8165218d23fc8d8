/*
 * Derives pre-pregnancy weight reference values from a height in centimetres using fixed BMI
 * figures. Squared height in square metres times a BMI of 21.5 gives the ideal weight, 24.9 the
 * upper normal limit and 18.5 the lower limit. The text methods build one label per value and
 * return the one chosen by index, either in kilograms truncated to one decimal or in pounds via
 * UnitConverter. getWeightStandards returns all four kilogram labels in order.
 */
package com.garberia.util;

import java.util.ArrayList;
import java.util.List;

public final class BodyWeightUtil {
    private static float idealBmi = 21.5f;
    private static float upperBmi = 24.9f;
    private static float lowerBmi = 18.5f;

    /**
     * Truncates rather than rounds, by cutting the decimal string one digit after the point:
     * 63.744 gives 63.7 and 47.36 gives 47.3. A value without a point is parsed back unchanged.
     */
    public static Float roundToOneDecimal(Float value) {
        Float tFloat;
        String temp = String.valueOf(value);
        int x = temp.indexOf(".");
        if (x > 0) {
            // 小数后非零位数
            int y = 1;
            if (x + 1 + y <= temp.length()) {
                temp = temp.substring(0, x + 1 + y);
                tFloat = Float.valueOf(temp);
            } else {
                tFloat = Float.valueOf(temp);
            }
        } else {
            tFloat = Float.valueOf(temp);
        }
        return tFloat;
    }

    public static String getWeightStandardText(float height, float weight, int index) {
        // Height is in centimetres, so 160 gives 1.6 squared, or 2.56, and the ideal weight is
        // then 21.5 × 2.56 = 55.04, shown as 55.0 kg.
        float heightM = height * height / 10000;
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();
        List<String> tempList = new ArrayList<String>();

        sb1.append("孕前体重" + "(" + weight + "公斤)");
        tempList.add(sb1.toString());
        sb2.append("理想体重" + "(" + roundToOneDecimal(idealBmi * heightM) + "公斤)");
        tempList.add(sb2.toString());
        sb3.append("正常体重上限" + "(" + roundToOneDecimal(upperBmi * heightM) + "公斤)");
        tempList.add(sb3.toString());
        sb4.append("正常体重下限" + "(" + roundToOneDecimal(heightM * lowerBmi) + "公斤)");
        tempList.add(sb4.toString());
        // Index 0 is the pre-pregnancy weight, 1 the ideal weight and 2 the upper limit; any other
        // value, negatives included, gives the lower limit.
        if (index == 0) {
            return sb1.toString();
        } else if (index == 1) {
            return sb2.toString();
        } else if (index == 2) {
            return sb3.toString();
        } else {
            return sb4.toString();
        }
    }

    public static List getWeightStandards(float height, float weight) {
        float heightM = height * height / 10000;
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        List<String> tempList = new ArrayList<String>();

        // sb1 is still empty here, so the first entry is just the pre-pregnancy weight label, and
        // the list order is weight, ideal, upper, lower.
        tempList.add(sb1.toString() + "孕前体重" + "(" + weight + "公斤)");
        sb1.append("理想体重" + "(" + roundToOneDecimal(idealBmi * heightM) + "公斤)");
        tempList.add(sb1.toString());
        sb2.append("正常体重上限" + "(" + roundToOneDecimal(upperBmi * heightM) + "公斤)");
        tempList.add(sb2.toString());
        sb3.append("正常体重下限" + "(" + roundToOneDecimal(heightM * lowerBmi) + "公斤)");
        tempList.add(sb3.toString());
        return tempList;
    }

    public static String getWeightStandardTextLb(float height, float weight, int index) {
        float heightM = height * height / 10000;
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();
        List<String> tempList = new ArrayList<String>();

        // The pounds variant passes the raw products straight to UnitConverter.kgToLb without
        // truncating them first.
        sb1.append("孕前体重" + "(" + UnitConverter.kgToLb(weight) + "磅)");
        tempList.add(sb1.toString());
        sb2.append("理想体重" + "(" + UnitConverter.kgToLb(idealBmi * heightM) + "磅)");
        tempList.add(sb2.toString());
        sb3.append("正常体重上限" + "(" + UnitConverter.kgToLb(upperBmi * heightM) + "磅)");
        tempList.add(sb3.toString());
        sb4.append("正常体重下限" + "(" + UnitConverter.kgToLb(heightM * lowerBmi) + "磅)");
        tempList.add(sb4.toString());
        if (index == 0) {
            return sb1.toString();
        } else if (index == 1) {
            return sb2.toString();
        } else if (index == 2) {
            return sb3.toString();
        } else {
            return sb4.toString();
        }
    }

}

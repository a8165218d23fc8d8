/*
 * Contract that returns a reference Point for an age, with one getter per gender for each of the
 * Wfa, Hfa and Bfa series.
 */
package com.garberia.util.growth;

import com.garberia.util.entity.Point;

public interface PointDao
{
    Point getBoyWfaPoint(int age);
    Point getGirlWfaPoint(int age);
    Point getBoyHfaPoint(int age);
    Point getGirlHfaPoint(int age);
    Point getBoyBfaPoint(int age);
    Point getGirlBfaPoint(int age);
}

package com.garberia.util.growth;

import com.garberia.util.entity.Point;

public abstract interface PointDao
{
    /**
     * Six parallel lookups, all keyed by the same age value.
     */
    public abstract Point getPoint1(int age);
    public abstract Point getPoint2(int age);
    public abstract Point getPoint3(int age);
    public abstract Point getPoint4(int age);
    public abstract Point getPoint5(int age);
    public abstract Point getPoint6(int age);
}

package com.garberia.util.growth;

import com.garberia.util.entity.Point;

public abstract interface PointDao
{
    /**
     * Six parallel lookups, all keyed by the same age value.
     */
    public abstract Point getBoyWfaPoint(int age);
    public abstract Point getGirlWfaPoint(int age);
    public abstract Point getBoyHfaPoint(int age);
    public abstract Point getGirlHfaPoint(int age);
    public abstract Point getBoyBfaPoint(int age);
    public abstract Point getGirlBfaPoint(int age);
}

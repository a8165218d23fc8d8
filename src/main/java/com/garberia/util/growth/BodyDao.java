package com.garberia.util.growth;

import com.garberia.util.entity.BodyDB;

public abstract interface BodyDao
{
    /**
     * BodyDaoImpl returns null when the family has no row.
     */
    public abstract BodyDB findBodyByFamilyId(int familyID);
}

package com.garberia.util.growth;

import com.garberia.util.entity.Family;

import java.util.List;

public abstract interface FamilyDao
{
    /**
     * FamilyDaoImpl matches ID against the FamilyID column, not _id.
     */
    public abstract Family findById(int ID);
    public abstract List findAll();
    public abstract void saveAll(List familys);
    public abstract void deleteAll();
}

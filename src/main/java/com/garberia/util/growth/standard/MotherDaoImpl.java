/*
 * Maps rows of the BS_Mother table to Mother objects through the BabyDbHelper for BabyScale.db. It
 * offers a lookup by family, a full listing, a single insert and a wipe of the table.
 */
package com.garberia.util.growth.standard;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garberia.util.database.BabyDbHelper;
import com.garberia.util.entity.Mother;

import java.util.ArrayList;
import java.util.List;

public final class MotherDaoImpl
{
    BabyDbHelper dbHelper;
    Context context;
    String tableName;

    public MotherDaoImpl(Context context)
    {
        tableName = "BS_Mother";
        dbHelper = BabyDbHelper.getInstance(context, "BabyScale.db");
        this.context = context;
    }

    /**
     * Reads the key from a column named ID, not _id as the body and family tables do; every listed
     * column must be present or getColumnIndexOrThrow throws IllegalArgumentException.
     */
    private static Mother readMother(Cursor cursor)
    {
        Mother mother = new Mother();
        mother.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
        mother.setFamilyId(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
        mother.setPregnant(cursor.getInt(cursor.getColumnIndexOrThrow("Pregnant")));
        mother.setYoungMother(cursor.getInt(cursor.getColumnIndexOrThrow("YoungMother")));
        mother.setTwins(cursor.getInt(cursor.getColumnIndexOrThrow("Twins")));
        mother.setIsIBW(cursor.getInt(cursor.getColumnIndexOrThrow("IsIBW")));
        mother.setChildBirth(cursor.getString(cursor.getColumnIndexOrThrow("ChildBirth")));
        mother.setLMP(cursor.getString(cursor.getColumnIndexOrThrow("LMP")));
        return mother;
    }

    public final Mother findByFamilyId(int ID)
    {
        // Rows are ordered by ID, and only the first one is read; null when the family has none.
        Mother mother = null;
        Cursor cursor = dbHelper.queryByColumnOrderById(tableName, "FamilyID", ID);
        if(cursor.moveToNext())
            mother = readMother(cursor);
        if(cursor != null)
            cursor.close();
        return mother;
    }

    public final List findAll()
    {
        List mother = new ArrayList();
        // Every row queryAll returns is mapped in the order returned; an empty table gives an
        // empty list, never null.
        Cursor cursor = dbHelper.queryAll(tableName);
        while(cursor.moveToNext())
            mother.add(readMother(cursor));
        if(cursor != null)
            cursor.close();
        return mother;
    }

    public final void save(Mother mother)
    {
        Log.v("motherIfcImpl", "mother" + mother.toString());
        // No duplicate check happens on this side, so saving the same mother twice calls
        // insertMother twice.
        dbHelper.insertMother(mother);
    }

    public final void deleteAll()
    {
        // Only the table name is passed, so the helper's deleteAll applies to BS_Mother as a
        // whole.
        dbHelper.deleteAll(tableName);
    }
}

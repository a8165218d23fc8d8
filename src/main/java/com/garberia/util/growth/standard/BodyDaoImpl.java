/*
 * Maps rows of the BS_Body table to BodyDB objects through the BabyDbHelper for BabyScale.db. Each
 * finder gets a cursor from a named helper query and turns every row into a BodyDB with readBody
 * or readBodyWithoutHipline. It then closes the cursor and returns the list, or a single record or
 * null. Writes go straight to the helper: save inserts one body, saveAll syncs a batch against the
 * stored rows, and markDeleted flags a row instead of removing it.
 */
package com.garberia.util.growth.standard;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.database.BabyDbHelper;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.growth.BodyDao;

import java.util.ArrayList;
import java.util.List;

public final class BodyDaoImpl implements BodyDao
{
    /**
     * Obtained from BabyDbHelper.getInstance with the same database name that FamilyDaoImpl and
     * MotherDaoImpl use.
     */
    BabyDbHelper dbHelper;
    Context context;
    String tableName;

    public BodyDaoImpl(Context context)
    {
        tableName = "BS_Body";
        dbHelper = BabyDbHelper.getInstance(context, "BabyScale.db");
        this.context = context;
    }

    /**
     * Builds a BodyDB from the cursor's current row; getColumnIndexOrThrow throws
     * IllegalArgumentException if any of these columns, Hipline included, is missing from the
     * result.
     */
    private static BodyDB readBody(Cursor cursor)
    {
        BodyDB body = new BodyDB();
        body.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        body.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
        body.setBodyID(cursor.getString(cursor.getColumnIndexOrThrow("BodyID")));
        // Weight is read as a float, while height, waistline and hipline are read as ints.
        body.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
        body.setResistance(cursor.getInt(cursor.getColumnIndexOrThrow("Resistance")));
        body.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
        body.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("Age")));
        body.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
        body.setWaistline(cursor.getInt(cursor.getColumnIndexOrThrow("Waistline")));
        body.setHipline(cursor.getInt(cursor.getColumnIndexOrThrow("Hipline")));
        body.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
        body.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
        body.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
        body.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
        body.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("Timestamp")));
        return body;
    }

    /**
     * Same mapping as readBody without Hipline, used for the two per-family query results below so
     * that a result lacking that column does not throw.
     */
    private static BodyDB readBodyWithoutHipline(Cursor cursor)
    {
        BodyDB body = new BodyDB();
        body.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        body.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
        body.setBodyID(cursor.getString(cursor.getColumnIndexOrThrow("BodyID")));
        body.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
        body.setResistance(cursor.getInt(cursor.getColumnIndexOrThrow("Resistance")));
        body.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
        body.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("Age")));
        body.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
        body.setWaistline(cursor.getInt(cursor.getColumnIndexOrThrow("Waistline")));
        body.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
        body.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
        body.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
        body.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
        body.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("Timestamp")));
        return body;
    }

    @Override
    public final BodyDB findBodyByFamilyId(int familyID)
    {
        BodyDB body = null;
        // Only the first row of the latest-record query is mapped; with no rows the result stays
        // null.
        Cursor cursor = dbHelper.queryLatestRecord(tableName, "FamilyID", familyID);
        if(cursor.moveToNext())
            body = readBody(cursor);
        if(cursor != null)
            cursor.close();
        return body;
    }

    public final List findAll()
    {
        List bodys = new ArrayList();
        // Every row queryAll returns is mapped; saveAll also calls this to get the stored side of
        // its sync.
        Cursor cursor = dbHelper.queryAll(tableName);
        while(cursor.moveToNext())
            bodys.add(readBody(cursor));
        if(cursor != null)
            cursor.close();
        return bodys;
    }

    public final List findByColumn(String columnName)
    {
        List bodys = new ArrayList();
        // Passes columnName straight to queryByTimestamp and maps every returned row with
        // readBody; no rows gives an empty list.
        Cursor cursor = dbHelper.queryByTimestamp(tableName, columnName);
        while(cursor.moveToNext())
            bodys.add(readBody(cursor));
        if(cursor != null)
            cursor.close();
        return bodys;
    }

    public final void save(BodyDB body)
    {
        dbHelper.insertBody(body);
    }

    public final boolean saveAll(List bodys)
    {
        // Reads the current table first, so syncBodies receives both the incoming and the stored
        // bodies. False when the batch failed and nothing was stored.
        return dbHelper.syncBodies(bodys, findAll());
    }

    public final void markDeleted(int ID)
    {
        // Parallel arrays: the one column name matches the one int value, 1, and the string and
        // float arrays are empty, so the row whose _id equals ID stays in the table with IsDeleted
        // set.
        dbHelper.updateWithTimestamp(tableName, new String[] {
            "IsDeleted"
        }, new String[0], new int[] {
            1
        }, new float[0], "_id", ID);
    }

    public final List findAllByFamily(int familyID)
    {
        List bodys = new ArrayList();
        // queryActiveByColumn decides which rows count for this family; each one is mapped in
        // full.
        Cursor cursor = dbHelper.queryActiveByColumn(tableName, "FamilyID", familyID);
        while(cursor.moveToNext())
            bodys.add(readBody(cursor));
        if(cursor != null)
            cursor.close();
        return bodys;
    }

    public final List findListByFamily(int familyID)
    {
        List bodys = new ArrayList();
        // Rows from queryDailyAverageWeight are mapped with readBodyWithoutHipline, so they need
        // no Hipline column.
        Cursor cursor = dbHelper.queryDailyAverageWeight(tableName, "FamilyID", familyID);
        while(cursor.moveToNext())
            bodys.add(readBodyWithoutHipline(cursor));
        if(cursor != null)
            cursor.close();
        return bodys;
    }

    public final List findBriefByFamily(int familyID)
    {
        List bodys = new ArrayList();
        // Same as findListByFamily, but the rows come from queryDailyAverageHeight.
        Cursor cursor = dbHelper.queryDailyAverageHeight(tableName, "FamilyID", familyID);
        while(cursor.moveToNext())
            bodys.add(readBodyWithoutHipline(cursor));
        if(cursor != null)
            cursor.close();
        return bodys;
    }
}

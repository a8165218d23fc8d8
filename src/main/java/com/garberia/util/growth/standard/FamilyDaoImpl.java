/*
 * Maps rows of the BS_Family table to Family objects through the BabyDbHelper for BabyScale.db.
 * Each list finder runs one named selection on the helper, converts every row with readFamily and
 * closes the cursor; the last three also log the size and contents. findById matches the FamilyID
 * column, while deleteById and updateById match the row's _id, so the two kinds of ID must not be
 * mixed up.
 */
package com.garberia.util.growth.standard;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garberia.util.database.BabyDbHelper;
import com.garberia.util.entity.Family;
import com.garberia.util.growth.FamilyDao;

import java.util.ArrayList;
import java.util.List;

public final class FamilyDaoImpl
    implements FamilyDao
{
    BabyDbHelper dbHelper;
    Context context;
    String tableName;

    public FamilyDaoImpl(Context context)
    {
        tableName = "BS_Family";
        dbHelper = BabyDbHelper.getInstance(context, "BabyScale.db");
        this.context = context;
    }

    /**
     * Every listed column must be in the result or getColumnIndexOrThrow throws
     * IllegalArgumentException; _id goes to setId and FamilyID to setFamilyId.
     */
    private static Family readFamily(Cursor cursor)
    {
        Family family = new Family();
        family.setFamilyId(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
        family.setBirthday(cursor.getString(cursor.getColumnIndexOrThrow("Birthday")));
        family.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
        family.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
        family.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
        family.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        family.setMemberId(cursor.getInt(cursor.getColumnIndexOrThrow("MemberID")));
        family.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
        family.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
        family.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
        family.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow("Avatar")));
        return family;
    }

    @Override
    public final Family findById(int ID)
    {
        Family family = null;
        // Matches FamilyID, not _id; only the first matching row is read, and null is returned
        // when none match.
        Cursor cursor = dbHelper.queryByColumn(tableName, "FamilyID", ID);
        if(cursor.moveToNext())
            family = readFamily(cursor);
        if(cursor != null)
            cursor.close();
        return family;
    }

    @Override
    public final List findAll()
    {
        List familys = new ArrayList();
        // Returns only what queryChildrenWithinFiveYears selects, which need not be every row of
        // the table.
        Cursor cursor = dbHelper.queryChildrenWithinFiveYears(tableName);
        while(cursor.moveToNext())
            familys.add(readFamily(cursor));
        if(cursor != null)
            cursor.close();
        return familys;
    }

    public final void save(Family family)
    {
        Log.v("FamilyIfcImpl", "111被插入的family" + family.toString());
        dbHelper.insertFamily(family);
    }

    @Override
    public final void saveAll(List familys)
    {
        // One insertFamily call per element, in list order; an empty list writes nothing.
        for(int i = 0; i < familys.size(); i++)
        {
            Family family = (Family)familys.get(i);
            dbHelper.insertFamily(family);
        }

    }

    @Override
    public final void deleteAll()
    {
        dbHelper.deleteAll(tableName);
    }

    public final void deleteById(int ID)
    {
        // Matches _id, the row key, unlike findById.
        dbHelper.deleteByColumn(tableName, "_id", ID);
    }

    public final void updateById(Family family)
    {
        Log.e("FamilyIfcImpl::updateByID", "更新的family" + family.toString());
        // Names are matched to values in order, strings first, then ints, then floats: Birthday,
        // Name and Avatar take the three strings, Gender takes the one int, and Height and Weight
        // take the two floats. The row is chosen by family.getId(), which is its _id.
        dbHelper.updateColumns(tableName, new String[] {
            "Birthday", "Name", "Avatar", "Gender", "Height", "Weight"
        }, new String[] {
            family.getBirthday(), family.getName(), family.getAvatar()
        }, new int[] {
            family.getGender()
        }, new float[] {
            family.getHeight(), family.getWeight()
        }, "_id", family.getId());
    }

    public final List findAllForStats()
    {
        List familys = new ArrayList();
        // The selection comes entirely from queryOlderThanFourteenGenderZero; the result is also
        // logged at verbose level.
        Cursor cursor = dbHelper.queryOlderThanFourteenGenderZero(tableName);
        while(cursor.moveToNext())
            familys.add(readFamily(cursor));
        if(cursor != null)
            cursor.close();
        Log.v("FamilyIfc::findByDayAndGender1", "mothersize" + familys.size() + "/nmothers" + familys.toString());
        return familys;
    }

    public final List findOtherByFamilyId(int ID)
    {
        List familys = new ArrayList();
        // Passes ID to queryChildrenInOtherFamilies, which decides what counts as another family.
        Cursor cursor = dbHelper.queryChildrenInOtherFamilies(tableName, ID);
        while(cursor.moveToNext())
            familys.add(readFamily(cursor));
        if(cursor != null)
            cursor.close();
        Log.v("FamilyIfc::findOther", "findOther" + familys.size() + "/nfindOther" + familys.toString());
        return familys;
    }

    public final List findAllNoMother()
    {
        List familys = new ArrayList();
        // The selection comes from queryUnderFourteenOrFemale and is logged like the other list
        // finders.
        Cursor cursor = dbHelper.queryUnderFourteenOrFemale(tableName);
        while(cursor.moveToNext())
            familys.add(readFamily(cursor));
        if(cursor != null)
            cursor.close();
        Log.v("FamilyIfc::findByDayAndGender2", "NoMothersize" + familys.size() + "/nNoMothers" + familys.toString());
        return familys;
    }
}

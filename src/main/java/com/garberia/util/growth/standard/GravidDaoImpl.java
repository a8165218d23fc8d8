/*
 * Reads weekly Caps, Mean or Lower values from the BS_Gravid table of multiscale.db through
 * DatabaseHelper, either as one value for a gestation range or as a fixed-size series.
 */
package com.garberia.util.growth.standard;

import android.content.Context;
import android.database.Cursor;

import com.garberia.babyscale.setting.database.DatabaseHelper;

public final class GravidDaoImpl
{
    DatabaseHelper dbHelper;
    Context context;
    String tableName;

    public GravidDaoImpl(Context context)
    {
        tableName = "BS_Gravid";
        dbHelper = DatabaseHelper.getInstance(context, "multiscale.db");
        this.context = context;
    }

    public final float getWeeklyValue(int timeGestation, int bmi, int pregant, int type)
    {
        float grainer = 0.0F;
        // Integer division groups the gestation into blocks of 14: 13 gives 0 and 30 gives 2.
        int timeGestationRange = timeGestation / 14;
        Cursor cursor = dbHelper.queryByPregnancyCategoryAndBmi(tableName, timeGestationRange, pregant, bmi);
        cursor.moveToNext();
        // type picks the column: 1 is Caps, 2 is Mean and 3 is Lower; any other value returns 0.0.
        switch(type)
        {
        case 1:
            grainer = cursor.getFloat(cursor.getColumnIndexOrThrow("Caps"));
            break;

        case 2:
            grainer = cursor.getFloat(cursor.getColumnIndexOrThrow("Mean"));
            break;

        case 3:
            grainer = cursor.getFloat(cursor.getColumnIndexOrThrow("Lower"));
            break;
        }
        if(cursor != null)
            cursor.close();
        return grainer;
    }

    public final float[] getWeeklyValues(int start, int count, int type)
    {
        // The array has a fixed 21 slots; when fewer rows come back, the remaining slots stay 0.0.
        float values[] = new float[21];
        int m = 0;
        // The arguments go in as count, then start.
        Cursor cursor = this.dbHelper.queryByCategoryAndBmi(tableName, count, start);
        while (cursor.moveToNext()) {
            switch (type) {
                case 1:
                    values[m] = cursor.getFloat(cursor.getColumnIndexOrThrow("Caps"));
                    break;
                case 2:
                    values[m] = cursor.getFloat(cursor.getColumnIndexOrThrow("Mean"));
                    break;
                case 3:
                    values[m] = cursor.getFloat(cursor.getColumnIndexOrThrow("Lower"));
                    break;
            }
            // m advances for every row, even when type matches no case, so slots follow row order
            // and an unmatched type leaves zeros.
            m++;
        }
        if (cursor != null) {
            cursor.close();
        }
        return values;
    }
}

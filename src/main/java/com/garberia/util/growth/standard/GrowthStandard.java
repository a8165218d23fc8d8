/*
 * Reads growth reference percentiles (P3, P25, P75, P97) from per-sex HFA, WFA and BFA tables
 * through BabyDbHelper. Two range queries turn one column over a span of days into x/y pairs for
 * drawing a curve, and six getters return the row for a single day as a Point. Each method gets a
 * cursor from the helper and closes it before returning.
 */
package com.garberia.util.growth.standard;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.database.BabyDbHelper;
import com.garberia.util.entity.Point;
import com.garberia.util.growth.PointDao;

public final class GrowthStandard implements PointDao {

	BabyDbHelper scaleDatabase = null;
	String lastCurveName = null;
	String lastTableName = null;
	private String boyHfaTable = "BS_HFA_BOY";
	private String boyWfaTable = "BS_WFA_BOY";
	private String boyBfaTable = "BS_BFA_BOY";
	private String girlHfaTable = "BS_HFA_GIRL";
	private String girlWfaTable = "BS_WFA_GIRL";
	private String girlBfaTable = "BS_BFA_GIRL";

	private String ageDayColumn = "Age_day";
	Context context;

	public GrowthStandard(Context context) {
		scaleDatabase = BabyDbHelper.getInstance(context, "BabyScale.db");
		this.context = context;
	}

	/**
	 * Reads only the current row, so the cursor must already be positioned on one;
	 * getColumnIndexOrThrow throws if a column is missing.
	 */
	private static Point cursorToPoint(Cursor c) {
		Point p = new Point();
		p.setDay(c.getInt(c.getColumnIndexOrThrow("Age_day")));
		p.setP3(c.getFloat(c.getColumnIndexOrThrow("P3")));
		p.setP25(c.getFloat(c.getColumnIndexOrThrow("P25")));
		p.setP75(c.getFloat(c.getColumnIndexOrThrow("P75")));
		p.setP97(c.getFloat(c.getColumnIndexOrThrow("P97")));
		return p;
	}

	/**
	 * A negative start is clamped to 0, and the array has one slot per day, so rang1 -5 and rang2
	 * 30 give 31 pairs; slots with no row stay {0, 0}, and the query must not return more rows
	 * than slots.
	 */
	public final float[][] queryCurve(String table, String columnname,
			int rang1, int rang2) {
		if (rang1 < 0)
			rang1 = 0;
		int d0 = rang2 - rang1;

		float[][] points = new float[d0 + 1][2];
		Cursor cursor = scaleDatabase.queryByAgeDayRange(table, rang1, rang2);
		int i = 0;
		// With rang2 30, a row at Age_day 10 becomes x 20, and its y is the value in columnname.
		while (cursor.moveToNext()) {
			// x is counted back from the end of the range
			points[i][0] = rang2
					- cursor.getFloat(cursor.getColumnIndexOrThrow("Age_day"));
			points[i][1] = cursor.getFloat(cursor.getColumnIndexOrThrow(columnname));
			i++;
		}
		if (cursor != null)
			cursor.close();
		return points;
	}

	/**
	 * Same as queryCurve except that rows come from the helper's Desc range query, so the array
	 * follows that query's order.
	 */
	public final float[][] queryCurveRows(String table, String columnname,
			int rang1, int rang2) {
		if (rang1 < 0)
			rang1 = 0;
		int d0 = rang2 - rang1;

		float[][] points = new float[d0 + 1][2];
		Cursor cursor = scaleDatabase.queryByAgeDayRangeDesc(table, rang1,
				rang2);
		int i = 0;
		while (cursor.moveToNext()) {
			// x is counted back from the end of the range
			points[i][0] = rang2
					- cursor.getFloat(cursor.getColumnIndexOrThrow("Age_day"));
			points[i][1] = cursor.getFloat(cursor.getColumnIndexOrThrow(columnname));
			i++;
		}
		if (cursor != null)
			cursor.close();
		return points;
	}

	/**
	 * Negative days clamp to 0; the table must hold a matching row, since the result of moveToNext
	 * is not checked before the row is read.
	 */
	@Override
	public final Point getBoyWfaPoint(int d) {
		if (d < 0) {
			d = 0;
		}
		Point point = null;
		Cursor cursor = scaleDatabase.queryByColumnOrderByAgeDay(boyWfaTable, ageDayColumn, d);
		cursor.moveToNext();
		point = cursorToPoint(cursor);
		if (cursor != null)
			cursor.close();
		return point;
	}

	/**
	 * Same steps as getBoyWfaPoint, on the girls' WFA table.
	 */
	@Override
	public final Point getGirlWfaPoint(int d) {
		if (d < 0) {
			d = 0;
		}
		Point point = null;
		Cursor cursor = scaleDatabase.queryByColumnOrderByAgeDay(girlWfaTable, ageDayColumn, d);
		cursor.moveToNext();
		point = cursorToPoint(cursor);
		if (cursor != null)
			cursor.close();
		return point;
	}

	/**
	 * Same steps as getBoyWfaPoint, on the boys' HFA table.
	 */
	@Override
	public final Point getBoyHfaPoint(int d) {
		if (d < 0) {
			d = 0;
		}
		Point point = null;
		Cursor cursor = scaleDatabase.queryByColumnOrderByAgeDay(boyHfaTable, ageDayColumn, d);
		cursor.moveToNext();
		point = cursorToPoint(cursor);
		if (cursor != null)
			cursor.close();
		return point;
	}

	/**
	 * Same steps as getBoyWfaPoint, on the girls' HFA table.
	 */
	@Override
	public final Point getGirlHfaPoint(int d) {
		if (d < 0) {
			d = 0;
		}
		Point point = null;
		Cursor cursor = scaleDatabase.queryByColumnOrderByAgeDay(girlHfaTable, ageDayColumn, d);
		cursor.moveToNext();
		point = cursorToPoint(cursor);
		if (cursor != null)
			cursor.close();
		return point;
	}

	/**
	 * Same steps as getBoyWfaPoint, on the boys' BFA table.
	 */
	@Override
	public final Point getBoyBfaPoint(int d) {
		if (d < 0) {
			d = 0;
		}
		Point point = null;
		Cursor cursor = scaleDatabase.queryByColumnOrderByAgeDay(boyBfaTable, ageDayColumn, d);
		cursor.moveToNext();
		point = cursorToPoint(cursor);
		if (cursor != null)
			cursor.close();
		return point;
	}

	/**
	 * Same steps as getBoyWfaPoint, on the girls' BFA table.
	 */
	@Override
	public final Point getGirlBfaPoint(int d) {
		if (d < 0) {
			d = 0;
		}
		Point point = null;
		Cursor cursor = scaleDatabase.queryByColumnOrderByAgeDay(girlBfaTable, ageDayColumn, d);
		cursor.moveToNext();
		point = cursorToPoint(cursor);
		if (cursor != null)
			cursor.close();
		return point;
	}
}

/*
 * Holds relative storage paths as mutable static fields and reads the saved picture-size setting.
 */
package com.garberia.util.media;

import android.content.Context;

public final class PathConfig {
    public static String userPath="garberia/temperature/user/";
    public static String databasePath="/garberia/temperature/databases/";

    public static int getPicSaveSize(Context context) {
        // Reads the key picSaveSize from the private preferences file temperature and returns 3
        // when it was never stored.
        return context.getSharedPreferences("temperature", Context.MODE_PRIVATE).getInt("picSaveSize", 3);
    }
}

/*
 * Holds fixed name arrays and reads the language type number from string resources.
 */
package com.garberia.util.constants;

import android.content.Context;

import com.garberia.util.R;

public final class Constants
{
    public static final String dataFieldNames[] = {
        "weight", "height", "engry"
    };
    public static final String categoryNames[] = {
        "\u996E\u98DF", "\u7528\u836F", "\u8FD0\u52A8", "\u6CE8\u5C04", "\u9910\u6BD4\u8840\u7CD6"
    };

    public static int getResourceInt(Context context)
    {
        // The language_type string must be a plain integer; otherwise parseInt throws
        // NumberFormatException.
        return Integer.parseInt(context.getResources().getString(R.string.language_type));
    }
}

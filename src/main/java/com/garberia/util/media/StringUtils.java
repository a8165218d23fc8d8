/*
 * Text emptiness check that also counts placeholder words as empty.
 */
package com.garberia.util.media;

import android.content.Context;
import android.widget.Toast;

public final class StringUtils extends Toast {
    protected StringUtils() {
	super((Context)null);
    }

    public static boolean isEmpty(String text) {
        // Besides null and the empty string, the literal text null and the placeholder 无 count as
        // empty; text made only of whitespace does not.
        return (text == null) || ("".equals(text)) || ("null".equals(text)) || ("无".equals(text));
    }
}

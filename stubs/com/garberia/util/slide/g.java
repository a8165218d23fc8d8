// Stand-in for the sliding-menu library that the app carries in obfuscated form (util.slide): the
// transform applied to the canvas before the menu is drawn (main/SlideScaleTransform).
package com.garberia.util.slide;

import android.graphics.Canvas;

public interface g {
    void a(Canvas canvas);
}

// Stand-in for the Umeng analytics SDK: the session calls that MyActivity and MainActivity make.
// Nothing is reported anywhere; the calls only let the screens run.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

// Stand-in for the Tencent Weibo SDK: its sign-in screen, opened when no Weibo client answers. The
// stand-in client always answers (see AuthHelper), so this screen only closes again.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;

public class Authorize extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

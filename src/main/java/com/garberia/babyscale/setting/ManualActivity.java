/*
 * Shows the user manual: a title bar with a back button above a WebView that loads a bundled HTML
 * page.
 */
package com.garberia.babyscale.setting;

import android.os.Bundle;
import android.webkit.WebView;

import com.garberia.babyscale.R;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ui.TitleBarHelper;

public class ManualActivity extends MyActivity {
    private WebView webView;

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.titlebar_back).setOnClickListener(new ManualBackListener(this));
        TitleBarHelper.setTitle(this, R.string.setting_choice_usermanual);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.manual_activity);
        animationType = 3;
        initData();
        webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/html/UserGuide_CN.htm");
    }
}

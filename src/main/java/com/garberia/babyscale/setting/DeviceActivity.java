/*
 * Shows an HTML page bundled in the app's assets inside a WebView, under a title bar with a back
 * button. onCreate sets the layout before initData and initListener so that findViewById can find
 * the WebView.
 */
package com.garberia.babyscale.setting;

import android.os.Bundle;
import android.webkit.WebView;

import com.garberia.babyscale.R;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ui.TitleBarHelper;

public class DeviceActivity extends MyActivity {
    private WebView webView;

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(new DeviceBackListener(this));
        TitleBarHelper.setTitle(this, R.string.device_url);
    }

    @Override
    protected final void initListener() {
        this.webView = ((WebView) this.findViewById(R.id.webviews));
        // The android_asset scheme reads from the APK's assets folder, so the page loads without
        // network access.
        this.webView.loadUrl("file:///android_asset/html/Partner_CN.htm");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.device);
        this.initData();
        this.initListener();
    }
}

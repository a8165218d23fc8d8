/*
 * Shows a bundled HTML service page in a WebView and turns its link clicks into hotline call
 * dialogs. refreshView enables JavaScript, loads the page, registers ServiceLinkBridge as
 * linklistner and sets ServiceWebViewClient. injectLinkListener rewrites every anchor's onclick to
 * pass its href to that bridge, which stores the code and calls showCallDialog. onCreate runs
 * initData, initListener and then refreshView, so the WebView is looked up before it is
 * configured.
 */
package com.garberia.babyscale.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garberia.babyscale.R;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.ui.TitleBarHelper;

public class ServicesDetailActivity extends MyActivity {
	WebView webView;
	String serviceCode;
	
	/**
	 * 弹出服务热线拨打提示框
	 */
	static void showCallDialog(ServicesDetailActivity activity) {
		DialogBuilder builder=new DialogBuilder(activity);
		// The title depends on serviceCode; any other code leaves the dialog without a title,
		// though openLink calls this only for a1 and a2.
		if ("a1".equals(activity.serviceCode)) {
			builder.setTitle(activity.getString(R.string.popup_weight_service_hotline));				
		}
		else if ("a2".equals(activity.serviceCode)) {
			builder.setTitle(activity.getString(R.string.popup_giveup_service_hotline));
		}
		builder.setPositiveButton(activity.getString(R.string.call),
				new CallDialogListener(activity));
		builder.setNegativeButton(activity.getString(android.R.string.cancel),
				new CancelDialogListener(activity));

		Dialog callDialog=builder.create();
		callDialog.show();
	}
	
	/**
	 * 为页面中所有链接设置点击事件，交给linklistner.openLink处理
	 */
	static void injectLinkListener(ServicesDetailActivity activity) {
		// Only anchors already in the document when this runs get the handler, so it must run
		// after the page has loaded; any earlier onclick on those anchors is replaced.
		activity.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  { objs[i].onclick=function()      {        window.linklistner.openLink(this.href);      }  }})()");
	}
	
	@Override
	protected final void initView() {
	}
	
	@Override
	protected final void initData() {
		TitleBarHelper.setTitle(this, R.string.ServiceinfoDetail);
		TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(
				new FinishClickListener(this));
	}

	@Override
	protected final void initListener() {
		// Despite its name, this only looks up the WebView; onCreate calls it before refreshView,
		// which relies on webView being set.
		webView=(WebView) findViewById(R.id.webview_detail) ;
	}
	
	@SuppressLint("JavascriptInterface")
	@Override
	protected final void refreshView() {
		super.refreshView();
		
		// 设置是否支持 Javascript 
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置是否支持缩放。 
		webView.getSettings().setSupportZoom(false);
		// 设置是否支持通过 Javascript 打开新的窗口。 
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//设置字体
		webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		
		webView.loadUrl("file:///android_asset/web_services_detail/Services_1_CN.htm");
		//addJavascriptInterface传递 JavaScript 对象
		// Js通过window.linklistner.openLink(...) 调用到openLink(String)
		webView.addJavascriptInterface(new ServiceLinkBridge(this,this), "linklistner");
		webView.setWebViewClient(new ServiceWebViewClient(this));		

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_useservice_detail_info);
		initData();
		initListener();
		refreshView();
	}
	
	
}

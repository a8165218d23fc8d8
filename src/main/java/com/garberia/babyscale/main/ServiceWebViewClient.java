package com.garberia.babyscale.main;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ServiceWebViewClient extends WebViewClient {
	final ServicesDetailActivity activity;
	
	ServiceWebViewClient(ServicesDetailActivity  detail) {
		activity = detail;
	}
	
	  @Override
	   public final void onPageFinished(WebView paramWebView, String paramString)
	   {
		  paramWebView.getSettings().setJavaScriptEnabled(true);
		  super.onPageFinished(paramWebView, paramString);
		  // Tells the activity only after the base class has finished handling the page.
		  ServicesDetailActivity.injectLinkListener(activity);
	   }
	   
	  @Override
	  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
	  {
		  paramWebView.getSettings().setJavaScriptEnabled(true);
		  super.onPageStarted(paramWebView, paramString, paramBitmap);
	  }
	  
	  @Override
	  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
	  {
		  // Adds nothing of its own. Errors are left to the base WebViewClient.
		  super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
	  }
	  
	  @Override
	  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
	  {
		  // Returns the base result, so links load inside this WebView.
		  return super.shouldOverrideUrlLoading(paramWebView, paramString);
	  }
   

}

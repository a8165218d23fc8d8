/*
 * Follows page loads in the services detail WebView. JavaScript is switched on at the start and
 * end of every load, and each finished page triggers ServicesDetailActivity.injectLinkListener.
 * Errors and URL loading keep the WebViewClient defaults, so links open inside the same view.
 */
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
	   public final void onPageFinished(WebView view, String url)
	   {
		  view.getSettings().setJavaScriptEnabled(true);
		  super.onPageFinished(view, url);
		  ServicesDetailActivity.injectLinkListener(activity);
	   }
	   
	  @Override
	  public final void onPageStarted(WebView view, String url, Bitmap favicon)
	  {
		  view.getSettings().setJavaScriptEnabled(true);
		  super.onPageStarted(view, url, favicon);
	  }
	  
	  @Override
	  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	  {
		  super.onReceivedError(view, errorCode, description, failingUrl);
	  }
	  
	  @Override
	  public final boolean shouldOverrideUrlLoading(WebView view, String url)
	  {
		  return super.shouldOverrideUrlLoading(view, url);
	  }
   

}

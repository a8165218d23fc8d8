/*
 * Bridge that the service detail page's JavaScript reaches as linklistner. openLink takes the
 * clicked link's href and keeps its last two characters as the activity's serviceCode. It then
 * shows the hotline call dialog when that code is a1 or a2.
 */
package com.garberia.babyscale.main;

import android.content.Context;
import android.webkit.JavascriptInterface;

	public class ServiceLinkBridge{
		final ServicesDetailActivity activity;
		private Context context;
		public ServiceLinkBridge(ServicesDetailActivity activity, Context context){
			this.activity=activity;
			this.context=context;
			}
		@JavascriptInterface
		public void openLink(String serviceCode){
		 int length=serviceCode.length();
		 activity.serviceCode=serviceCode.substring(length-2, length);
		 if ("a1".equals(activity.serviceCode)) {
				ServicesDetailActivity.showCallDialog(activity);
			}
		 else if ("a2".equals(activity.serviceCode)) {
				ServicesDetailActivity.showCallDialog(activity);
			}
		
		}


	}

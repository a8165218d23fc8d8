/*
 * Toggles MainActivity's sliding menu on click, hiding the weight keypad first whenever it is
 * visible.
 */
package com.garberia.babyscale.main;

import android.view.View;

final class SlideMenuClickListener implements android.view.View.OnClickListener{
	final MainActivity activity;
	
	SlideMenuClickListener(MainActivity mainActivity){
		 activity = mainActivity;
		}

	 public final void onClick(View v) {
		System.out.println("get slide menu!!!");
		if (activity.keypadLayout.getVisibility() == View.VISIBLE){
			activity.keypadLayout.setVisibility(View.INVISIBLE); 
		}		
		activity.slidingMenu.toggle();
	}

}

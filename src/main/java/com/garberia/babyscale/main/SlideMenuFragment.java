/*
 * Builds the sliding side menu and sends each item click to its screen. onAttach must run before
 * onCreateView, since it stores the host activity and the application-wide Config, and
 * onCreateView registers the fragment's handler with that Config. onCreateView inflates the
 * layout, makes this fragment the click listener for seven menu rows and hands a
 * SlideFragmentHandler to Config. onClick then starts the matching activity, or the feedback
 * screen, with a slide-right-in transition.
 */
package com.garberia.babyscale.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.setting.AboutActivity;
import com.garberia.babyscale.setting.FamilyManageActivity;
import com.garberia.babyscale.setting.ManualActivity;
import com.garberia.babyscale.setting.UnitSwtichActivity;
import com.garberia.babyscale.user.LogoutActivity;
import com.garberia.util.Config;
import com.umeng.fb.FeedbackAgent;

public class SlideMenuFragment extends Fragment implements View.OnClickListener {

	private TextView title;
	private LinearLayout feedbackItem;
	private LinearLayout unitSwitchItem;
	private LinearLayout manualItem;
	private LinearLayout logoutItem;
	private LinearLayout familyItem;
	private LinearLayout tellServiceItem;
	private LinearLayout aboutItem;
	private Config config;
	private Handler handler;
	private Activity activity;
	private Context context;

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		context = activity;
		// The cast requires the application object to be a Config; any other Application class
		// throws ClassCastException here.
		config = (Config) this.activity.getApplicationContext();
	}

	public void onClick(View v) {
		Intent localIntent;
		// Only the seven rows registered in onCreateView call this; an unlisted ID falls through
		// with no effect.
		switch (v.getId()) {
		case R.id.menu_about:
			localIntent = new Intent(activity, AboutActivity.class);
			startActivity(localIntent);
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;
		case R.id.menu_family:
			localIntent = new Intent(activity, FamilyManageActivity.class);
			// The family entry is the only one that passes an extra, flag set to 1.
			localIntent.putExtra("flag", 1);
			startActivity(localIntent);
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;
		case R.id.menu_tell_service:
			localIntent = new Intent(activity, TellServiceActivity.class);
			startActivity(localIntent);
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;
		case R.id.menu_unitswitch:
			localIntent = new Intent(activity, UnitSwtichActivity.class);
			// Unit switch and manual start through the host activity, while about, family, service
			// and logout use the fragment's own startActivity.
			activity.startActivity(localIntent);
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;
		case R.id.menu_manual:
			localIntent = new Intent(activity, ManualActivity.class);
			activity.startActivity(localIntent);
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;

		case R.id.menu_logout:
			localIntent = new Intent(activity, LogoutActivity.class);
			startActivity(localIntent);
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;
		case R.id.menu_feedback:
			// The feedback agent opens its own screen; the transition is applied to this menu's
			// host activity.
			FeedbackAgent feedbackAgent = new FeedbackAgent(activity);
			feedbackAgent.startFeedbackActivity();
			activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			break;
		}
	}

	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the root's XML layout parameters are not resolved
		// against the container.
		View layout = inflater.inflate(R.layout.slidingmenu, null);
		title = (TextView) layout.findViewById(R.id.slide_title);

		this.unitSwitchItem = ((LinearLayout) layout
				.findViewById(R.id.menu_unitswitch));
		this.manualItem = ((LinearLayout) layout.findViewById(R.id.menu_manual));
		this.feedbackItem = ((LinearLayout) layout
				.findViewById(R.id.menu_feedback));
		this.aboutItem = ((LinearLayout) layout.findViewById(R.id.menu_about));
		this.logoutItem = ((LinearLayout) layout.findViewById(R.id.menu_logout));
		this.familyItem = ((LinearLayout) layout.findViewById(R.id.menu_family));
		this.tellServiceItem = ((LinearLayout) layout
				.findViewById(R.id.menu_tell_service));

		unitSwitchItem.setOnClickListener(this);
		manualItem.setOnClickListener(this);

		feedbackItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);
		familyItem.setOnClickListener(this);
		tellServiceItem.setOnClickListener(this);
		// A new handler is made and registered on each onCreateView, replacing whatever an earlier
		// call gave Config.
		handler = new SlideFragmentHandler(this);
		config.setMenuHandler(handler);
		return layout;
	}

}

/*
 * Launches the camera for a new avatar photo. It first picks a fresh ".jpg" file name, which
 * onActivityResult later crops.
 */
package com.garberia.babyscale.user.family;

import android.view.View;

import com.garberia.util.media.ImageStorage;

final class CameraClickListener implements View.OnClickListener {
	final BabyInfoActivity activity;

	CameraClickListener(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The name must be set before the camera starts, because the result handler finds the
		// photo by this name.
		activity.avatarFileName = BabyInfoActivity.generateFolderName() + ".jpg";
		ImageStorage.startCamera(activity, activity.avatarFileName);
		activity.photoDialog.dismiss();
		
	}
}

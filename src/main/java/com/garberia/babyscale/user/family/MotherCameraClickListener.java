package com.garberia.babyscale.user.family;

import android.view.View;

import com.garberia.util.media.ImageStorage;

final class MotherCameraClickListener implements View.OnClickListener {
	final SelectMotherInfoActivity activity;

	MotherCameraClickListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// A fresh name is set on the activity and passed to the camera, so the later upload rename
		// uses the same name.
		this.activity.avatarFileName = String.valueOf(SelectMotherInfoActivity.generatePhotoId()) + ".jpg";
		ImageStorage.startCamera(this.activity,
				this.activity.avatarFileName);
		this.activity.dialogAvatar.dismiss();
	}

}

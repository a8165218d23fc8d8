package com.garberia.babyscale.user.family;

import android.view.View;

import com.garberia.util.media.ImageStorage;

final class PhotoCaptureClickListener implements View.OnClickListener {
	final SelectMotherInfoActivity activity;

	PhotoCaptureClickListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The file name is fixed before capture so the camera result and the later upload rename
		// refer to the same file.
		this.activity.avatarFileName = String.valueOf(SelectMotherInfoActivity.generatePhotoId()) + ".jpg";
		ImageStorage.capturePhoto(this.activity);
		this.activity.dialogAvatar.dismiss();
	}
}

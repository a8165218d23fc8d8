package com.garberia.babyscale.user.family;

import android.view.View;

import com.garberia.util.media.ImageStorage;

final class MotherGalleryClickListener implements View.OnClickListener {
	final SelectMotherInfoActivity activity;

	MotherGalleryClickListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The file name is fixed before picking so the crop output and the later upload rename
		// refer to the same file.
		this.activity.avatarFileName = String.valueOf(SelectMotherInfoActivity.generatePhotoId()) + ".jpg";
		ImageStorage.startGallery(this.activity);
		this.activity.dialogAvatar.dismiss();
	}
}

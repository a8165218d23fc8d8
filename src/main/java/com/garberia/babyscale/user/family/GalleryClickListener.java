/*
 * Opens the gallery for a new avatar; the fresh ".jpg" name set here is where the crop step later
 * writes the chosen image.
 */
package com.garberia.babyscale.user.family;

import android.view.View;

import com.garberia.util.media.ImageStorage;

final class GalleryClickListener implements View.OnClickListener {
	final BabyInfoActivity activity;

	GalleryClickListener(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.avatarFileName = BabyInfoActivity.generateFolderName() + ".jpg";
		ImageStorage.startGallery(activity);
		activity.photoDialog.dismiss();
		
		
	}
}

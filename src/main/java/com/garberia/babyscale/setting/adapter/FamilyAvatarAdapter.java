/*
 * Draws one tile per family member with a name and a picture chosen from a decoded avatar, a
 * gender icon or an add icon. Avatars are decoded once in the constructor into an array indexed
 * like the list, so a list reordered later would pair pictures with the wrong names. Each row's
 * child views are cached in a FamilyAvatarViewHolder kept as the row's tag.
 */
package com.garberia.babyscale.setting.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.AvatarLoader;
import com.garberia.util.entity.Family;

import java.util.List;

public final class FamilyAvatarAdapter extends BaseAdapter {

	private List<Family> families;
	private LayoutInflater inflater;
	private BitmapDrawable[] bitmapDrawables;

	public FamilyAvatarAdapter(List<Family> families, Context context) {
		this.families = families;
		inflater = LayoutInflater.from(context);		
		bitmapDrawables = AvatarLoader.loadAvatars(context,families);
	}

	@Override
	public int getCount() {
		return families.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		FamilyAvatarViewHolder holder;
		View v = convertView;
		if (convertView == null) {
			// A new row looks up its child views once and keeps them in a holder set as its tag,
			// so recycled rows skip the lookups.
			holder = new FamilyAvatarViewHolder(this);
			v = inflater.inflate(R.layout.item_family_avatar, null);
			
			holder.nameView = (TextView) v.findViewById(R.id.nameTextView);
			holder.avatarView = (ImageView) v.findViewById(R.id.logoImageView);
			holder.actionView = (TextView) v.findViewById(R.id.selectedTextView);
			holder.detailView = (TextView) v.findViewById(R.id.data_icon);
			
			v.setTag(holder);
		}else {
			holder = (FamilyAvatarViewHolder) convertView.getTag();
		}

		Family family = families.get(position);
		// The position is stored on the action view so code handling that view can tell which row
		// it belongs to.
		holder.actionView.setTag(position);

		holder.nameView.setText(family.getName());
		// A reused row drops the picture and background of the family it showed before.
		holder.avatarView.setImageDrawable(null);
		holder.avatarView.setBackgroundResource(0);
		
		// Only the exact empty string counts as no avatar here, so a null avatar goes to the
		// decoded branch. Row 0 without an avatar shows the add icon, other rows a gender icon,
		// and a gender other than 0 or 1 leaves the image blank.
		if("".equals(family.getAvatar())){
			if (position == 0){
				holder.avatarView.setImageResource(R.drawable.ic_avatar_add);
			}else{
				if(family.getGender() == 0){
					holder.avatarView.setImageResource(R.drawable.icon_baby_c_f_real);
				}else if(family.getGender() == 1){
					holder.avatarView.setImageResource(R.drawable.icon_baby_c_m_real);
				}
			}
		}else{
			// The array size is fixed at construction. Positions beyond it draw no avatar.
			if(position < bitmapDrawables.length){
				if(bitmapDrawables[position]!=null){
					Log.v("Ada::Main", "bitmapDrawables[postition]"+bitmapDrawables[position].toString());
					holder.avatarView.setImageDrawable(bitmapDrawables[position]);
				}else{
					// An avatar that decoded to nothing falls back to a default picture set as the
					// background.
					holder.avatarView.setBackgroundResource(R.drawable.img_avatar_defult);
				}
			}
		}

		return v;
	}

}

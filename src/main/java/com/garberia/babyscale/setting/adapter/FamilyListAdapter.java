/*
 * Draws one row per family member with a name and an avatar. Avatars are decoded once when the
 * adapter is built into an array indexed like the list, so later changes to the list pair
 * positions with the old decoded pictures. Child views are cached in a FamilyViewHolder kept as
 * the row's tag.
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

public final class FamilyListAdapter extends BaseAdapter {

	private List<Family> families;
	private LayoutInflater inflater;
	private BitmapDrawable[] bitmapDrawables;

	public FamilyListAdapter(List<Family> families, Context context) {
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
		FamilyViewHolder holder;
		View v = convertView;
		if (convertView == null) {
			// A new row looks up its child views once and keeps them in a holder set as its tag,
			// so recycled rows skip the lookups.
			holder = new FamilyViewHolder(this);
			v = inflater.inflate(R.layout.item_family_baby, null);
			
			holder.nameView = (TextView) v.findViewById(R.id.nameTextView);
			holder.avatarView = (ImageView) v.findViewById(R.id.logoImageView);
			holder.actionView = (TextView) v.findViewById(R.id.selectedTextView);
			holder.detailView = (TextView) v.findViewById(R.id.data_icon);
			
			v.setTag(holder);
		}else{
			holder = (FamilyViewHolder) convertView.getTag();
		}

		Family family = families.get(position);
		// The position is stored on the action view so code handling that view can tell which row
		// it belongs to.
		holder.actionView.setTag(position);

		holder.nameView.setText(family.getName());
		// A reused row drops the picture and background of the family it showed before.
		holder.avatarView.setImageDrawable(null);
		holder.avatarView.setBackgroundResource(0);
		
		// The null test comes before calling equals on the avatar, so no null is dereferenced. An
		// empty, null or literal "null" avatar means none, and row 0 then shows the add icon
		// instead of a gender icon.
		if("".equals(family.getAvatar())||family.getAvatar()==null||family.getAvatar().equals("null")){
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
			if(position < bitmapDrawables.length){
				if(bitmapDrawables[position]!=null){
					Log.v("Ada::Main", "bitmapDrawables[postition]"+bitmapDrawables[position].toString());
					holder.avatarView.setImageDrawable(bitmapDrawables[position]);
				}else{
					holder.avatarView.setBackgroundResource(R.drawable.img_avatar_defult);
				}
			}
		}
		return v;
	}

}

/*
 * Draws one row per family member with a name, an avatar and an image button. Avatars are decoded
 * once in the constructor into an array indexed like the list, and getView picks a decoded avatar,
 * a gender icon or an add icon by position. Child views are cached in a FamilyButtonViewHolder
 * kept as the row's tag.
 */
package com.garberia.babyscale.setting.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.AvatarLoader;
import com.garberia.util.entity.Family;

import java.util.List;

public final class FamilyButtonAdapter extends BaseAdapter {

	private List<Family> families;
	private LayoutInflater inflater;
	private BitmapDrawable[] bitmapDrawables;

	public FamilyButtonAdapter(List<Family> families, Context context) {
		this.families = families;
		inflater = LayoutInflater.from(context);		
		bitmapDrawables = AvatarLoader.loadAvatars(context,families);
		Log.v("AcFM", "bitmapDrawables.length"+bitmapDrawables.length);
		Log.v("AcFM", "families.length"+families.size());
		System.out.println(families.size()+"bdddd"+bitmapDrawables.length);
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
		FamilyButtonViewHolder holder;
		View v = convertView;
		if (convertView == null) {
			// A new row looks up its child views once and keeps them in a holder set as its tag,
			// so recycled rows skip the lookups.
			holder = new FamilyButtonViewHolder(this);
			v = inflater.inflate(R.layout.item_select_baby, null);
			
			holder.nameView = (TextView) v.findViewById(R.id.nameTextView);
			holder.avatarView = (ImageView) v.findViewById(R.id.logoImageView);
			holder.actionButton = (ImageButton) v.findViewById(R.id.selectedTextView);
			holder.detailView = (TextView) v.findViewById(R.id.data_icon);
			
			v.setTag(holder);
		}else {
			holder = (FamilyButtonViewHolder) convertView.getTag();
		}

		Family family = families.get(position);

		// The row position is stored on the button so code handling it can tell which family it
		// belongs to. Its image is cleared so a recycled row does not keep an earlier picture.
		holder.actionButton.setTag(position);
		holder.actionButton.setImageBitmap(null);

		holder.nameView.setText(family.getName());
		Log.e("muk", "family.getAvatar()....("+family.getName());
		Log.e("muk", "family.getAvatar()....("+family.getAvatar());
		Log.e("muk", "family.getGender()....("+family.getGender());
		Log.e("muk", "position....("+position);
		// A reused row drops the picture and background of the family it showed before.
		holder.avatarView.setImageDrawable(null);
		holder.avatarView.setBackgroundResource(0);
		// The null test comes before calling equals on the avatar, so no null is dereferenced. An
		// empty, null or literal "null" avatar means none. Row 0 then shows the add icon, other
		// rows a gender icon, and a gender other than 0 or 1 leaves the image blank.
		if("".equals(family.getAvatar())||family.getAvatar()==null||family.getAvatar().equals("null")){
			if (position == 0){
				holder.avatarView.setImageResource(R.drawable.ic_avatar_add);
			}else{
				if(family.getGender()==0){
					holder.avatarView.setImageResource(R.drawable.icon_baby_c_f_real);
				}else if(family.getGender()==1){
					holder.avatarView.setImageResource(R.drawable.icon_baby_c_m_real);
				}
			}
		}else{
			// Positions past the array built at construction draw no avatar at all.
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

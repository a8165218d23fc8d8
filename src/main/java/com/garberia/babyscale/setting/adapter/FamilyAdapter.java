package com.garberia.babyscale.setting.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.setting.BabySelectActivity;
import com.garberia.util.AvatarLoader;
import com.garberia.util.entity.Family;

import java.util.List;

/**
 * Adapter for choosing a baby. Each row shows an avatar, a name and a check mark for the selected
 * entry.
 */
public final class FamilyAdapter extends BaseAdapter {

	private List<Family> families;
	private Family f;
	private LayoutInflater inflater;
	private BitmapDrawable[] bitmapDrawables;

	public FamilyAdapter(List<Family> families, Context context) {
		this.families = families;
		inflater = LayoutInflater.from(context);
		// Avatars are decoded once here. bitmapDrawables is indexed by position in the list given
		// to this constructor; setFamilies decodes them again for a new list.
		bitmapDrawables = AvatarLoader.loadAvatars(context,families);
	}

	public void setFamilies(List<Family> families) {
		this.families = families;
		bitmapDrawables = AvatarLoader.loadAvatars(inflater.getContext(), families);
		this.notifyDataSetChanged();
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
		View v = convertView;
		if (convertView == null) {
			v = inflater.inflate(R.layout.item_baby, null);
		}

		f = families.size() > 0 ? families.get(position) : null;

		ImageView avatarView;
		TextView nameView;
		TextView actionView;

		avatarView = (ImageView) v.findViewById(R.id.babyLogoImageView);
		nameView = (TextView) v.findViewById(R.id.babyNameTextView);
		actionView = (TextView) v.findViewById(R.id.babySelectedTextView);

		// A stored avatar counts only if it is not empty, not null and not the literal text
		// "null". Otherwise a gender icon is drawn. A reused row first drops its old picture.
		avatarView.setImageDrawable(null);
		if(!"".equals(f.getAvatar())&&f.getAvatar()!=null&&!f.getAvatar().equals("null")){
			if(bitmapDrawables[position]!=null){
				avatarView.setImageDrawable(bitmapDrawables[position]);
			}
		}else{
			// Gender 1 gets the male icon and 0 the female icon. Any other value sets no icon.
			if (f.getGender()==1) avatarView.setImageResource(R.drawable.icon_baby_select_m);
			else if (f.getGender()==0) avatarView.setImageResource(R.drawable.icon_baby_select_f);
		}
		nameView.setText(f.getName());
		// Each row is first reset to the empty check mark so a recycled row never keeps an old
		// selection. Then only the row at BabySelectActivity.selectedPosition is checked.
		actionView.setBackgroundResource(R.drawable.check_blue_empty);
		if (position==BabySelectActivity.selectedPosition) actionView.setBackgroundResource(R.drawable.check_blue);
		return v;
	}

}

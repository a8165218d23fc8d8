/*
 * Height entry screen for the family member whose id config holds. initView loads that member and
 * their stored height, with 40 as the fallback when no body record exists. initListener then shows
 * the avatar, the name, and the height in centimetres or inches according to the stored unit.
 * Tapping the height row opens a WheelPicker over entries for 1 to 120 cm, and save sends the
 * height in centimetres to ResultActivity. finish and onDestroy reset shared state that
 * BabySelectActivity uses.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.mywheel.WheelPicker;
import com.garberia.util.AvatarLoader;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.Family;
import com.garberia.util.media.ImageStorage;
import com.garberia.util.ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class BabyHeightActivity extends MyActivity implements View.OnClickListener {
    private ImageView avatarView;
    private TextView nameText;
    private Button saveButton;
    /**
     * Kept in centimetres; the picker list and the save path both work in centimetres.
     */
    private int height;
    private Family member;
    private int defaultHeight = 40;
    private int index2 = -1;
    /**
     * Last picker entry; list entry i stands for i + 1 cm.
     */
    private int maxHeight = 120;
    private SharedPreferences settings;
    private LinearLayout heightLayout;
    private TextView heightText;
    private TextView unitText;
    private WheelPicker heightPicker;

    @Override
    protected final void initView() {
        // initView must run before initListener, which reads member. The member comes from the
        // family id held in config.
        this.member = this.familyDao.findById(this.config.getFamilyId());
        // A null body record means no height has been saved yet for this member.
        if (this.bodyDao.findBodyByFamilyId(this.member.getFamilyId()) == null) {
            this.height = defaultHeight;
        } else {
            this.height = this.bodyDao.findBodyByFamilyId(this.member.getFamilyId()).getHeight();
        }
    }

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(new BabyHeightBackListener(this));
        TitleBarHelper.setTitle(this, R.string.height);
    }

    @Override
    protected final void initListener() {
        this.saveButton = ((Button) this.findViewById(R.id.save_button));
        this.avatarView = ((ImageView) this.findViewById(R.id.head));
        // Empty, null and the literal "null" all fall back to a gender image. The null check runs
        // before equals, so equals is never called on null. Gender 0 shows the girl image, 1 the
        // boy image, and any other value leaves the layout's default.
        if ("".equals(this.member.getAvatar()) || this.member.getAvatar() == null || this.member.getAvatar().equals("null")) {
            if (this.member.getGender() == 0) {
                this.avatarView.setImageResource(R.drawable.head_girl);
            } else if (this.member.getGender() == 1) {
                this.avatarView.setImageResource(R.drawable.head_boy);
            }
        } else {
            // Otherwise the avatar string goes to AvatarLoader, and the converted bitmap is
            // wrapped with the resources so it scales by screen density.
            Bitmap target = AvatarLoader.loadImage(context, this.member.getAvatar());
            target = ImageStorage.convertBitmap(target);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), target);
            this.avatarView.setImageDrawable(drawable);
        }
        nameText = ((TextView) this.findViewById(R.id.name));
        nameText.setText(this.member.getName());
        this.saveButton.setOnClickListener(this);
        this.heightText = ((TextView) this.findViewById(R.id.height));
        this.unitText = ((TextView) this.findViewById(R.id.height_unit));
        this.heightLayout = ((LinearLayout) this.findViewById(R.id.height_container));
        this.heightLayout.setOnClickListener(this);

        // When the stored unit equals Config.HEIGHT_UNIT_IMPERIAL, the height is shown in inches.
        // Otherwise it is shown in centimetres.
        if (SharedPrefsUtil.getHeightUnit(context).equals(Config.HEIGHT_UNIT_IMPERIAL)) {
            heightText.setText(UnitConverter.cmToInch(this.height) + "");
            unitText.setText("in");
        } else {
            heightText.setText(height + "");
            unitText.setText("cm");
        }
    }

    @Override
    public void finish() {
        // Sets the same Config flag as BabySelectActivity.finish before closing.
        Config.babySelectClosed = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so the next BabySelectActivity starts with no row chosen.
        BabySelectActivity.selectedPosition = -1;
    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.save_button:
                // Saves only when the text is non-empty. In inch mode the text is parsed as a
                // float and converted to centimetres; otherwise it must be a whole number, since
                // Integer.valueOf throws on anything else.
                if (this.heightText.getText().length() > 0) {
                    intent = new Intent(this, ResultActivity.class);
                    intent.putExtra("flag", 1);
                    if (SharedPrefsUtil.getHeightUnit(this.context).equals(Config.HEIGHT_UNIT_IMPERIAL)) {
                        intent.putExtra("Height", UnitConverter.inchToCm(Float.valueOf(heightText.getText().toString()).floatValue()));
                    } else {
                        intent.putExtra("Height", Integer.valueOf(heightText.getText().toString()));
                    }

                    this.startActivity(intent);
                    this.overridePendingTransition(R.anim.screen1_enter, R.anim.screen2_exit);
                }
                break;
            case R.id.height_container:
                List<String> heightValues = new ArrayList<String>();
                // Builds 120 entries in centimetre order. In inch mode each entry is the rounded
                // inch value of that centimetre, so the order still follows centimetres.
                for (int index = 1; index <= maxHeight; index++) {
                    if (SharedPrefsUtil.getHeightUnit(BabyHeightActivity.this.context).equals(Config.HEIGHT_UNIT_IMPERIAL)) {
                        heightValues.add(UnitConverter.round(UnitConverter.cmToInch(index)) + "");
                    } else {
                        heightValues.add(String.valueOf(index));
                    }
                }
                String s = heightText.getText().toString();
                // Converts the shown text back to centimetres, and the next line subtracts one
                // because entry 0 is 1 cm: "40" in cm mode gives index 39.
                int heightindex = s == "" ? height : SharedPrefsUtil.getHeightUnit(BabyHeightActivity.this.context).equals(Config.HEIGHT_UNIT_IMPERIAL) ? UnitConverter.inchToCm(Float.valueOf(s).floatValue()) : Integer.valueOf(s).intValue();
                heightindex = heightindex - 1;
                Log.e("muk", "当前的位置：h：：：" + s);
                Log.e("muk", "当前的位置：index：：：" + heightindex);
                Log.e("muk", "当前的位置：heightindex：：：" + height);
                // The picker receives the height and unit text views along with the starting
                // index, and is kept in a field.
                heightPicker = new WheelPicker(this, heightText, heightValues, heightindex, unitText);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.baby_height);
        // initView runs right after the layout is set, before initListener reads member.
        this.initView();
        this.settings = this.getSharedPreferences("bs_settings", MODE_PRIVATE);
        this.initData();
        this.initListener();
    }
}

/*
 * Lists every family member and lets the user pick one before entering a height. The static
 * selectedPosition holds the chosen row, with -1 meaning none. Confirm stores that member's id in
 * config and opens BabyHeightActivity, which reads the id back. onResume reloads the list, so
 * members added through the add button appear on return.
 */
package com.garberia.babyscale.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.setting.adapter.FamilyAdapter;
import com.garberia.util.Config;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.Family;
import com.garberia.util.ui.TitleBarHelper;

import java.util.List;

public class BabySelectActivity extends MyActivity implements View.OnClickListener {
    private ListView listView;
    private Family selectedFamily;
    private List families;
    private TextView emptyText;
    Button confirmButton;
    FamilyAdapter adapter;
    /**
     * Static, so it outlives this activity; the confirm handler and BabyHeightActivity.onDestroy
     * both reset it to -1.
     */
    public static int selectedPosition = -1;

    /**
     * Swaps the list for the empty text when there are no members, and back again when there are
     * some.
     */
    private void updateEmptyView() {
        if (this.families.size() > 0) {
            this.listView.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        } else {
            this.listView.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(new BabySelectBackListener(this));
        TitleBarHelper.showRightButton(this, R.drawable.add).setOnClickListener(new BabySelectAddListener(this));
        TitleBarHelper.setTitle(this, R.string.select_member);
    }

    @Override
    protected final void initListener() {
        this.listView = ((ListView) this.findViewById(R.id.content_list));
        this.confirmButton = ((Button) this.findViewById(R.id.confirm_button));
        this.emptyText = ((TextView) this.findViewById(R.id.empty_text));
        this.confirmButton.setOnClickListener(this);
        // A raw List; onClick casts its entries to Family.
        this.families = this.familyDao.findAll();
        this.adapter = new FamilyAdapter(this.families, this);
        this.listView.setAdapter(adapter);
        this.updateEmptyView();
        listView.setOnItemClickListener(new BabySelectItemClickListener(this));
    }

    @Override
    public void finish() {
        Config.babySelectClosed = true;
        super.finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                // The position indexes families as last loaded, so it must refer to the current
                // list.
                if (selectedPosition != -1) {
                    selectedFamily = (Family) families.get(selectedPosition);
                    // The id must be in config before the next screen opens, because
                    // BabyHeightActivity.initView reads it there.
                    this.config.setFamilyId(selectedFamily.getFamilyId());
                    openActivity(BabyHeightActivity.class, false);
                    selectedPosition = -1;
                } else {
                    showToast(R.string.select_member_hint);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_select);
        this.initView();
        this.initData();
        this.initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the adapter already exists; reloading picks up members
        // added while this screen was hidden.
        this.families = this.familyDao.findAll();
        this.adapter.setFamilies(this.families);
        this.updateEmptyView();
        confirmButton.setBackgroundColor(getResources().getColor(R.color.red_light));
    }
}

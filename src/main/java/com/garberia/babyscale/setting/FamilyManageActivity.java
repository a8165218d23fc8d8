/*
 * Shows and manages family records in one of two modes, picked by the integer "flag" extra of the
 * launching intent. onCreate first runs initView, which reads the flag, loads records through
 * familyDao and builds the adapters. It then runs initData for the title bar, then initListener,
 * which finds the views and attaches those adapters and listeners for the same flag, and last
 * initSettings, which creates the handler. Deleting goes through showConfirmDialog and then
 * startDeleteTask, which runs FamilyDeleteTask on its own thread, while onResume repeats initView
 * and initListener whenever Config.needRefresh is set.
 */
package com.garberia.babyscale.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.MyView.ListViewForScrollView;
import com.garberia.babyscale.setting.adapter.FamilyAvatarAdapter;
import com.garberia.babyscale.setting.adapter.FamilyButtonAdapter;
import com.garberia.babyscale.setting.adapter.FamilyListAdapter;
import com.garberia.util.Config;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.ThreadUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.Family;
import com.garberia.util.ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class FamilyManageActivity extends MyActivity {

    private ListViewForScrollView familyListView;
    List familyItems;
    private List memberItems;
    private LinearLayout addLayout;
    private TextView subtitleText;
    private TextView titleText;
    private int flag;
    private ListViewForScrollView memberListView;
    private FamilyListAdapter familyAdapter;
    private FamilyButtonAdapter memberAdapter;
    private FamilyAvatarAdapter motherAdapter;

    /**
     * Builds a two-button confirmation whose listeners both receive this activity; the created
     * dialog is stored in confirmDialog before it is shown, so each call replaces the previous
     * reference.
     */
    final void showConfirmDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(getString(R.string.family_delete_confirm));
        builder.setPositiveButton(getString(R.string.family_delete_ok), new FamilyDeleteConfirmListener(this));
        builder.setNegativeButton(getString(R.string.family_delete_cancel), new FamilyManageDialogDismissListener(this));
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    /**
     * If starting the task thread throws, message 2 goes to handler instead, so handler
     * must already exist (initSettings).
     */
    final void startDeleteTask() {
        try {
            ThreadUtil.startThread(new FamilyDeleteTask(this));
        } catch (Exception e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        }
    }

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.titlebar_back).setOnClickListener(new FamilyManageBackListener(this));
        TitleBarHelper.setTitle(this, R.string.setting_memhold_familymessage);
    }

    @Override
    protected final void initListener() {
        subtitleText = (TextView) findViewById(R.id.familymanage_subtitle);
        addLayout = (LinearLayout) findViewById(R.id.familymanage_add_layout);
        titleText = (TextView) findViewById(R.id.familymanage_title);
        familyListView = (ListViewForScrollView) findViewById(R.id.familymanage_listview);
        memberListView = (ListViewForScrollView) findViewById(R.id.familymanage_membersharelist);
        // Adapters are attached only for flags 1 and 2, the same cases in initView that create
        // them; for flag 0 or any other value the lists stay empty and no click listeners are set.
        switch (flag) {
        case 1:
            familyListView.setAdapter(familyAdapter);
            familyListView.setOnItemClickListener(new FamilyItemClickListener(this));
            familyListView.setOnItemLongClickListener(new FamilyItemLongClickListener(this));
            memberListView.setAdapter(memberAdapter);
            memberListView.setOnItemClickListener(new FamilyItemNoopClickListener(this));
            addLayout.setOnClickListener(new FamilyAddBabyListener(this));
            break;
        // Flag 2 reuses both list views: the upper one shows motherAdapter instead of
        // familyAdapter, the title texts are replaced, and no long-click or member-list click
        // listener is attached.
        case 2:
            titleText.setText(getString(R.string.family_select_mother));
            subtitleText.setText(getString(R.string.family_add_baby_subtitle));
            addLayout.setOnClickListener(new FamilyAddMotherListener(this));
            familyListView.setAdapter(motherAdapter);
            familyListView.setOnItemClickListener(new FamilyMotherSelectListener(this));
            memberListView.setAdapter(memberAdapter);
            break;
        case 0:
        default:
            break;
        }
    }

    @Override
    protected final void initSettings() {
        handler = new FamilyManageHandler(this);
    }

    @Override
    protected final void initView() {
        // getInt returns 0 when the bundle has no "flag" key, which sends both switches to their
        // default case; getExtras itself returns null when the intent carries no extras at all.
        flag = getIntent().getExtras().getInt("flag");
        Family family = familyDao.findById(SharedPrefsUtil.getMotherId(this));
        // Fresh lists are made on every call, so a refresh from onResume replaces the old contents
        // instead of appending to them.
        familyItems = new ArrayList();
        memberItems = new ArrayList();
        switch (flag) {
        case 1:
            // The current mother's record goes first, ahead of everything findAll returns.
            familyItems.add(family);
            List list = familyDao.findAll();
            familyItems.addAll(list);
            familyAdapter = new FamilyListAdapter(familyItems, this);
            // Replaces the empty list created above with the DAO's list for the current mother id.
            memberItems = familyDao.findOtherByFamilyId(SharedPrefsUtil.getMotherId(this));
            memberAdapter = new FamilyButtonAdapter(memberItems, this);
            animationType = 3;
            break;
        case 2:
            List mothers = familyDao.findAllForStats();
            List others = familyDao.findAllNoMother();
            familyItems.addAll(mothers);
            // A null result from findAllNoMother leaves memberItems empty instead of reaching
            // addAll.
            if (others != null) {
                memberItems.addAll(others);
            }
            motherAdapter = new FamilyAvatarAdapter(familyItems, this);
            memberAdapter = new FamilyButtonAdapter(memberItems, this);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.family_manage_activity);
        initView();
        initData();
        initListener();
        initSettings();
    }

    int deleteFamilyId;
    int deleteRowId;

    /**
     * 消息确认对话框
     */
    Dialog confirmDialog;

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Ac::FamilyManageActivity::onResume", "is onResume");
        // needRefresh is only read here, not cleared, so while it stays true every resume,
        // including the one right after onCreate, reloads the data and reattaches the adapters.
        if (Config.needRefresh) {
            initView();
            initListener();
        }
    }
}

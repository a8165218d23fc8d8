/*
 * About screen with a title bar, a version line and three rows. The email row opens a send chooser
 * addressed to the service address, the phone row asks for confirmation in a dialog, and the
 * device row opens DeviceActivity. onCreate sets the layout before initData and initListener
 * because both look up views in it. The back button and the dialog buttons are handled by separate
 * listener classes that receive this activity.
 */
package com.garberia.babyscale.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.ui.TitleBarHelper;

public class AboutActivity extends MyActivity implements View.OnClickListener {
    String phoneNumber = "8600000000000";
    private LinearLayout emailLayout;
    private LinearLayout phoneLayout;
    private LinearLayout deviceLayout;
    private String emailAddress = "service@mail.example";
    Dialog dialog;
    private TextView versionText;

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(new AboutCloseListener(this));
        TitleBarHelper.setTitle(this, R.string.about);

    }

    @Override
    public final void initListener() {
        // The view fields are bound here along with the click handlers, so onClick depends on
        // initListener having run.
        this.emailLayout = ((LinearLayout) this.findViewById(R.id.mail));
        this.phoneLayout = ((LinearLayout) this.findViewById(R.id.phone));
        this.deviceLayout = ((LinearLayout) this.findViewById(R.id.device));
        this.versionText = ((TextView) this.findViewById(R.id.about_version_text));
        this.versionText.setText(this.getVersionName());
        this.emailLayout.setOnClickListener(this);
        this.phoneLayout.setOnClickListener(this);
        this.deviceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent;
        DialogBuilder builder;
        switch (v.getId()) {
            case R.id.mail:
                // ACTION_SEND with a text/plain type; EXTRA_EMAIL takes an array of addresses, and
                // the chooser lets the user pick the mail app.
                emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
                emailIntent.setType("text/plain");
                startActivity(Intent.createChooser(emailIntent, "Send mail.."));
                break;
            case R.id.phone:
                builder = new DialogBuilder(this);
                builder.setTitle(this.getString(R.string.call_service));
                builder.setPositiveButton(this.getString(R.string.confirm), new AboutCallConfirmListener(this));
                builder.setNegativeButton(this.getString(android.R.string.cancel), new AboutDialogCancelListener(this));
                // The dialog is stored in a package-visible field, so it stays reachable after
                // this method returns.
                dialog = builder.create();
                dialog.show();
                break;
            case R.id.device:
                // The false argument is passed to MyActivity.openActivity unchanged.
                this.openActivity(DeviceActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.about);
        this.animationType = 3;
        this.initData();
        this.initListener();
    }
}

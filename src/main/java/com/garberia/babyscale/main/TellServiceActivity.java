/*
 * Screen for activating a service plan with a card number and PIN and, once the plan is active,
 * calling the service hotline. refreshActivationState reads the stored activation time and flag.
 * It sets state to 0 (no time stored), 1 (time stored but not activated) or 2 (activated), along
 * with the layout, button text and icon, and onClick branches on that state. Static helpers let
 * the separate listener, runnable and handler classes start fetches on worker threads, post
 * messages to the TellServiceHandler set in initSettings, and set or clear the activation flags.
 */
package com.garberia.babyscale.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ui.TitleBarHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TellServiceActivity extends MyActivity implements View.OnClickListener{

    private TextView dateText;

    private TextView phoneText;

    private Button actionButton;
    private Button detailButton;
    private TextView hintText;
    private LinearLayout optionLayout;
    private LinearLayout activatedLayout;
    /**
     * Takes only the values 0, 1 or 2 from refreshActivationState; onClick shows the input dialog
     * for 0 and 1 and the hotline call dialog for 2.
     */
    private int state=0;
    Dialog confirmDialog;
    Dialog inputDialog;
    EditText cardInput;
    EditText pinInput;
    private Button submitButton;
    private Button cancelInputButton;

    /**
     * onPause turns a set pendingActivation into activationRequested and then clears it, so a
     * pending activation becomes a request at the next pause.
     */
    boolean pendingActivation=false;
    boolean activationRequested=false;

    /**
     * 通过handler发送消息
     */
    static void sendHandlerMessage(TellServiceActivity activity, int what, Object obj)
    {
        // The message is dropped when handler is still null, which is the case until initSettings
        // has run.
        Message message=new Message();
        message.what=what;
        message.obj=obj;
        if(activity.handler!=null)
        {
            activity.handler.sendMessage(message);
        }
    }

    static void runRequestTask(TellServiceActivity activity, String cardNumber, String pinNumber)
    {
        // The fetch runs on a thread started by ThreadUtil, so this method returns at once.
        ThreadUtil.startThread(new FetchPlanByCardRunnable(activity, cardNumber, pinNumber));
    }

    static void setPendingActivation(TellServiceActivity activity)
    {
        activity.pendingActivation=true;
    }

    static void clearActivationRequested(TellServiceActivity activity)
    {
        activity.activationRequested=false;
    }

    final void refreshActivationState()
    {
        // An empty activation time gives state 0; any non-empty time defers to the
        // ServiceActivation flag in the babyscale preferences to choose between states 1 and 2.
        String time=SharedPrefsUtil.getServiceActivationTime(this.context);

        int iconID;
        if(time.length()>0)
        {
            iconID=0;
            try {
                SharedPreferences activation=context.getSharedPreferences("babyscale", MODE_PRIVATE);
                if (activation.getBoolean("ServiceActivation", false)){
                    activatedLayout.setVisibility(View.VISIBLE);
                    hintText.setVisibility(View.GONE);
                    state=2;
                    actionButton.setText(context.getResources().getString(R.string.call_function));
                    iconID=context.getResources().getIdentifier("call_phone", "drawable",context.getPackageName());
                    // Only the text before the first space is kept and its slashes become dashes
                    // so it matches yyyy-MM-dd; formatting it again pads month and day to two
                    // digits.
                    String[] tempDate=time.split(" ");
                    Log.e("muk","tempdate...."+tempDate[0]);
                    String dateString=tempDate[0].replace("/", "-");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date=null;
                    try {
                        date=format.parse(dateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dateText.setText(format.format(date));

                    // The phone number comes from the ServiceActivationphone key and falls back to
                    // an empty string.
                    phoneText.setText(context.getSharedPreferences("babyscale", MODE_PRIVATE).getString("ServiceActivationphone", ""));
                }
                else
                {
                    activatedLayout.setVisibility(View.GONE);
                    hintText.setVisibility(View.VISIBLE);
                    actionButton.setText(context.getResources().getString(R.string.cancel_activate));
                    state=1;
                    iconID=context.getResources().getIdentifier("key_to_open", "drawable",context.getPackageName());
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else
        {
            state=0;
            actionButton.setText(context.getResources().getString(R.string.service_activation));
            activatedLayout.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            iconID=context.getResources().getIdentifier("key_to_open", "drawable",context.getPackageName());
        }
        // Bounds are set by hand because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable without bounds.
        Drawable drawable=getResources().getDrawable(iconID);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        actionButton.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Shows the service_activate layout filling a dialog in the my_dialog style; the buttons are
     * wired after show().
     */
    private void showInputDialog(){
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.service_activate, null);
        LinearLayout layout=(LinearLayout) view.findViewById(R.id.layout_service_activate);
        submitButton=(Button) view.findViewById(R.id.btn_activate_service);
        cancelInputButton=(Button) view.findViewById(R.id.btn_activate_cancel);
        cardInput=(EditText) view.findViewById(R.id.edit_activate_name);
        pinInput=(EditText) view.findViewById(R.id.edit_activate_code);
        // The dialog and its fields are built anew on each open; cardInput and pinInput always
        // point to the latest one.
        inputDialog =new Dialog(context,R.style.my_dialog);

        cardInput.setTypeface(Typeface.SANS_SERIF);
        pinInput.setTypeface(Typeface.SANS_SERIF);

        inputDialog.setContentView(layout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        inputDialog.show();

        // The listeners are created for each dialog and hold this activity, which exposes the
        // current inputDialog, cardInput and pinInput fields.
        submitButton.setOnClickListener(new TellServiceSubmitListener(this));
        cancelInputButton.setOnClickListener(new TellServiceCloseListener(this));

    }

    static void runServiceTask(TellServiceActivity activity)
    {
        ThreadUtil.startThread(new FetchMemberServicesRunnable(activity));
    }

    @Override
    protected final void initView() {
        super.initView();
        animationType=3;
    }

    @Override
    protected final void initData() {
        super.initData();
        TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(
                new TellServiceFinishListener(this));
        TitleBarHelper.setTitle(this, R.string.title_service_activation);

    }

    @Override
    protected final void initListener() {
        super.initListener();
        optionLayout=(LinearLayout) findViewById(R.id.layout_service_option);
        activatedLayout=(LinearLayout) findViewById(R.id.layout_activate_info);
        dateText=(TextView) findViewById(R.id.text_service_date);
        actionButton=(Button) findViewById(R.id.btn_service_action);
        detailButton=(Button) findViewById(R.id.btn_service_detail);
        phoneText=(TextView) findViewById(R.id.text_serve_through);
        hintText=(TextView) findViewById(R.id.text_cancel_hint);
        optionLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);

        activatedLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);

        // Must run after every lookup above, because it writes to actionButton, activatedLayout,
        // hintText, dateText and phoneText.
        refreshActivationState();
    }

    @Override
    protected final void initSettings() {
        super.initSettings();
        // The handler exists only from here on; onCreate calls initSettings after initListener, so
        // any message sent before this point is dropped by sendHandlerMessage.
        this.handler=new TellServiceHandler(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The option row and the action button share one behaviour, chosen by state.
            case R.id.layout_service_option:
            case R.id.btn_service_action:
            {
                switch (this.state)
                {
                    case 1:
                        showInputDialog();
                        break;
                    case 2:
                    {
                        DialogBuilder builder=new DialogBuilder(context);
                        {
                            builder.setTitle(getString(R.string.popup_weight_service_hotline));
                        }
                        builder.setPositiveButton(getString(R.string.call),new TellServiceCallListener(this));
                        builder.setNegativeButton(getString(R.string.cancel),new TellServiceDismissListener(this));
                        confirmDialog=builder.create();
                        confirmDialog.show();
                        break;
                    }
                    default:
                        showInputDialog();
                        break;
                }
                break;
            }
            case R.id.btn_service_detail:

                //利用Intent打开Activity
                Intent intent = new Intent(activity,
                        ServicesDetailActivity.class);
                //参数1：准备跳转的Activity所在的Context
                //参数2：目标Activity
                activity.startActivity(intent);
                // Applies the same fade transition that MainActivity uses when it opens a screen.
                activity.overridePendingTransition(R.anim.fadein,
                        R.anim.fadeout);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useservice);
        // Order: title bar, then view lookups and the initial state, then the handler, then the
        // animation type.
        initData();
        initListener();
        initSettings();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("muk", ".....pause");
        // A pending activation becomes a request when this screen leaves the foreground, and the
        // pending flag is cleared in every case.
        if(pendingActivation)
        {
            activationRequested=true;
        }
        pendingActivation=false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("muk", ".....onResume");
    }

}

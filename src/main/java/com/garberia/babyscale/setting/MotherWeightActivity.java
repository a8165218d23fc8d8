/*
 * Takes the mother's weight, either from a Bluetooth scale or from an on-screen keypad, and checks
 * it against a reference weight held in kilograms. When the gap to the reference is acceptable, it
 * stores the gap and the weight in config and opens BabySelectActivity. onCreate runs initView
 * (height, reference, scale connection), sets unit, runs initListener (views), wires the keypad,
 * then runs initSettings (creates scaleHandler and registers it with config) and registers the
 * Bluetooth receiver. The checks confirmWeight, validateInput and checkWeight share currentWeight,
 * difference and noError, which submitWeight reads to advance; lb input is converted to kg before
 * any comparison.
 */
package com.garberia.babyscale.setting;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.ToastUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.bt.BluetoothOperation;
import com.garberia.util.ui.TitleBarHelper;

public class MotherWeightActivity extends MyActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private BluetoothOperation bluetooth;
    private ImageButton toggleButton;
    private LinearLayout outsideLayout;
    TextView weightDisplay;
    EditText weightInput;
    LinearLayout panelLayout;
    private TextView[] numberButtons;
    String unit;// 体重单位，lb 或 kg
    /**
     * The mother's height from her family record; it is the height passed to
     * UnitConverter.calculateBmi.
     */
    int height;
    String weightText;// 体重单位转换前的字符数据
    private TextView weightLabel;
    private TextView unitLabel;
    private Typeface typeface;
    ImageView animatedImage;
    ImageView statusIcon;
    TextView resultView;
    TextView secondaryResultView;
    /** 参考体重 */
    float referenceWeight;
    /** 当前体重 */
    float currentWeight;
    float difference;// 差值初始值为-1
    int retryCount;

    boolean active;
    private boolean resumed;
    Button confirmButton;
    private Handler scaleHandler;
    private final Runnable submitTask = new MotherWeightSubmitTask(this);
    private final BroadcastReceiver bluetoothReceiver;
    /**
     * True from construction and after every disconnectBluetooth; only setConnected clears it, and
     * while it is true submitWeight shows the not-connected toast instead of range hints.
     */
    boolean notConnected;
    /**
     * Index i here is bound to numberButtons[i] in onCreate, in the order that
     * MotherWeightKeypadListener reads: digits 0 to 9, then '.', backspace, OK and clear.
     */
    final int[] numberButtonIds = { R.id.num_0, // 0
            R.id.num_1, // 1
            R.id.num_2, // 2
            R.id.num_3, // 3
            R.id.num_4, // 4
            R.id.num_5, // 5
            R.id.num_6, // 6
            R.id.num_7, // 7
            R.id.num_8, // 8
            R.id.num_9, // 9
            R.id.num_dot, // 10
            R.id.num_backspace, // 11
            R.id.num_ok, // 12
            R.id.num_clear// 13
    };
    /**
     * False means a weight passed the range check and its difference is on screen; submitWeight
     * only moves on while it is false, and resetInput and resetResult set it back to true.
     */
    boolean noError;

    /**
     * numberButtons gets 14 slots, one per entry of numberButtonIds; bluetoothReceiver is created
     * here because it is a final field.
     */
    public MotherWeightActivity() {
        difference = -1F;
        retryCount = 0;
        active = true;
        resumed = true;
        notConnected = true;
        numberButtons = new TextView[14];
        noError = true;
        bluetoothReceiver = new MotherWeightBluetoothReceiver(this);
    }

    /**
     * Adds a leading 88 or 8 so the reading always fills the display, and colours that prefix.
     * With String.valueOf: 5.5 gives "5.5" (3 chars), so 5.5 + 880 = 885.5 with two coloured
     * characters; 12.5 gives "12.5" (4 chars), so 812.5 with one coloured character; 123.5 has 5
     * characters and is shown as it is. The starting text "880.0" set in initListener is exactly
     * the result for 0.0.
     */
    final SpannableString buildWeightText(Float value) {
        SpannableString spannablestring = null;
        String text = String.valueOf(value);
        if (text.length() > 4) {
            spannablestring = new SpannableString("" + value);
        } else if (text.length() < 3) {
            Float zero = 0.0F;
            spannablestring = new SpannableString("" + zero);
        } else {
            // 补齐显示位数，前缀部分用另一种颜色
            switch (text.length()) {
            case 3: {
                Float shown = value + 880.0F;
                spannablestring = new SpannableString("" + shown);
                spannablestring.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.baby_tar_num_normal_color)),
                        0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case 4: {
                Float shown = value + 800.0F;
                spannablestring = new SpannableString("" + shown);
                spannablestring.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.baby_tar_num_normal_color)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            default:
                break;
            }
        }
        return spannablestring;
    }

    /**
     * Reuses the parameter to hold the BMI from height and the weight in kg; only under 18 or over
     * 25 raises a toast, whereas submitWeight also reports the normal range.
     */
    private void checkBmi(float f) {
        f = UnitConverter.calculateBmi(height, f);
        if (f < 18F)
            ToastUtil.showToast(context, R.string.BMI_hint_low);
        else if (f > 25F)
            ToastUtil.showToast(context, R.string.BMI_hint_high);
    }

    /**
     * Each call builds a new BluetoothOperation, replacing the one made in initView, and gives it
     * the shared Bluetooth handler from config before connecting; notConnected stays true until
     * setConnected runs.
     */
    final void connectBluetooth() {
        Log.e("muk", "initBT。。。。。");
        System.out.println("mother::initBT");
        bluetooth = new BluetoothOperation(MotherWeightActivity.this);
        bluetooth.setmHandler(config.getBluetoothHandler());
        bluetooth.ConnectBluetooth();
    }

    /**
     * Sets notConnected, detaches the handler, closes the link and shows the no-Bluetooth icon;
     * both bluetooth and statusIcon must already be set, which onCreate has done by the time
     * onPause or onResume run.
     */
    final void disconnectBluetooth() {
        Log.e("muk", "clearBT。。。。。");
        notConnected = true;
        bluetooth.setmHandler(null);
        bluetooth.CloseBluetooth();
        statusIcon.setImageResource(R.drawable.no_bluetooth);
    }

    /**
     * Same as resetResult but also empties weightInput; confirmWeight uses this one, so a rejected
     * typed value is cleared together with the result.
     */
    private void resetInput() {
        noError = true;
        weightInput.setText("");
        confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_tar_btn_normal_color));
        secondaryResultView.setText("");
        resultView.setText(getResources().getString(R.string.result_default_hint));
    }

    /**
     * Clears the shown result and difference and restores the normal button colour, but keeps the
     * typed text.
     */
    final void resetResult() {
        noError = true;
        confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_tar_btn_normal_color));
        secondaryResultView.setText("");
        resultView.setText(getResources().getString(R.string.result_default_hint));
    }

    /**
     * Checks a typed weight and reports problems with toasts, comparing in kg. The order is: above
     * referenceWeight, above 150, below 30, at least 2 below the reference (accepted), then
     * exactly reference-1 or the reference. With referenceWeight 60: 55 is accepted and difference
     * 5 is shown; 61 is too heavy; 59 is too close; 58.5 matches no branch and leaves the display
     * unchanged. An empty field does nothing.
     */
    final void confirmWeight() {
        String temp = weightInput.getText().toString();
        if (temp.equals("")) {
        }
        else {
            if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
                // Parses weightText, not the field's text; Float.valueOf throws
                // NumberFormatException if it is not a number.
                currentWeight = UnitConverter.lbToKg(Float.valueOf(weightText));
                if (currentWeight > referenceWeight)// 输入值不能超过参考/目标体重
                {
                    ToastUtil.showToast(context, R.string.error_too_heavy);
                    resetInput();
                } else if (currentWeight > 150F) {
                    ToastUtil.showToast(context, R.string.error_too_heavy);
                    resetInput();
                } else if (currentWeight < 30F) {
                    ToastUtil.showToast(context, R.string.mother_CtrlHint);
                    resetInput();
                } else if (currentWeight <= referenceWeight - 2F & currentWeight >= 0f) {
                    animatedImage.setAnimation(null);
                    checkBmi(currentWeight);
                    if (currentWeight <= referenceWeight - 2F) {
                        // difference stays in kg; only the two displayed values go through kgToLb.
                        difference = UnitConverter.round(referenceWeight - currentWeight);
                        resultView.setText((new StringBuilder(String.valueOf(UnitConverter.kgToLb(currentWeight)))).append("lb")
                                .toString());
                        secondaryResultView.setText((new StringBuilder(String.valueOf(UnitConverter.kgToLb(difference))))
                                .append("lb").toString());
                        confirmButton.setBackgroundColor(getResources().getColor(
                                R.color.baby_behind_btn_normal_color));
                        noError = false;
                    } else 
                    {
                        noError = true;
                        weightInput.setText("");
                        resultView.setText(getResources().getString(R.string.result_default_hint));
                    }
                } else if (currentWeight == referenceWeight - 1F
                        || currentWeight == referenceWeight) 
                {
                    ToastUtil.showToast(context, R.string.error_too_closed_to_fit);
                    resetInput();
                }
            } else {
                currentWeight = Float.valueOf(weightText);
                if (currentWeight > referenceWeight)// 输入值不能超过参考/目标体重
                {
                    ToastUtil.showToast(context, R.string.error_too_heavy);
                    resetInput();
                } else if (currentWeight > 150F) {
                    ToastUtil.showToast(context, R.string.error_too_heavy);
                    resetInput();
                } else if (currentWeight < 30F) {
                    ToastUtil.showToast(context, R.string.mother_CtrlHint);
                    resetInput();
                } else if ((currentWeight <= referenceWeight - 2F & currentWeight >= 0f)) {
                    animatedImage.setAnimation(null);
                    checkBmi(currentWeight);
                    // In kg mode the weight is shown as typed, followed by unit, which onCreate
                    // set to "kg" for this setting.
                    resultView.setText(new StringBuilder(String.valueOf(currentWeight)).append(unit).toString());
                    difference = UnitConverter.round(referenceWeight - currentWeight);// kg
                    secondaryResultView.setText(new StringBuilder(String.valueOf(UnitConverter.round(referenceWeight
                            - currentWeight))).append("kg").toString());
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
                    noError = false;
                } else if (currentWeight == referenceWeight - 1F
                        || currentWeight == referenceWeight) {
                    ToastUtil.showToast(context, R.string.error_too_closed_to_fit);
                    resetInput();
                }
            }
        }
        
    }

    /** 体重秤连上后收到第一个读数时振动提示 */
    final void playVibrator() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
    }

    /** 体重秤读数稳定后，稍等片刻再确认妈妈的体重并进入下一步 */
    final void startSubmitTask() {
        // submitTask runs after 2 s unless stopSubmitTask removes it first; posting twice
        // schedules it twice, and removeCallbacks drops every pending copy.
        scaleHandler.postDelayed(submitTask, 2000L);
    }

    final void stopSubmitTask() {
        scaleHandler.removeCallbacks(submitTask);
    }

    final void setConnected() {
        notConnected = false;
    }

    /**
     * Switches only between VISIBLE and INVISIBLE, so a panel set to GONE stays GONE; the cursor
     * is then moved to the end of the typed text.
     */
    final void togglePanel() {
        if (panelLayout.getVisibility() == View.INVISIBLE) {
            panelLayout.setVisibility(View.VISIBLE);
        } else if (panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.INVISIBLE);
        }
        weightInput.setSelection(weightInput.getText().toString().length());
    }

    /**
     * Moves on only when an earlier check accepted a weight (noError false) and the recomputed
     * difference is 2 to 30 kg inclusive. With referenceWeight 60 and currentWeight 35 the
     * difference is 25, so Config.weighMode is set, both values go to config and
     * BabySelectActivity opens; with referenceWeight 70 the difference is 35 and it fails.
     * Otherwise the display is reset and one toast explains why: not connected, or the same range
     * rules as confirmWeight applied to the stored currentWeight, here also with a normal-BMI
     * toast.
     */
    final void submitWeight() {
        Log.e("muk", "isNotConnect:::" + notConnected);
        Log.e("muk", "isNotError:::" + noError);
        if (!noError) {
            difference = UnitConverter.round(referenceWeight - currentWeight);
            if (difference >= 2F && difference <= 30F) {
                confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
                Config.weighMode = 1;
                config.setDifference(difference);
                config.setMotherWeight(currentWeight);
                openActivity(BabySelectActivity.class, false);
                return;
            }
        }
        // Unlike resetInput, this reset leaves noError unchanged.
        weightInput.setText("");
        confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_tar_btn_normal_color));
        secondaryResultView.setText("");
        resultView.setText(getResources().getString(R.string.result_default_hint));
        if (notConnected) {
            ToastUtil.showToast(context, R.string.mother_not_connected);
        } else if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
            // The check that ran before has already converted currentWeight to kg.
            if (currentWeight > referenceWeight) {
                ToastUtil.showToast(context, R.string.error_too_heavy);
            } else if (currentWeight > 150F) {
                ToastUtil.showToast(context, R.string.error_too_heavy);
            } else if (currentWeight < 30F) {
                ToastUtil.showToast(context, R.string.mother_CtrlHint);
            } else if (currentWeight <= referenceWeight - 2F & currentWeight >= 0f) {
                animatedImage.setAnimation(null);
                float bmi = UnitConverter.calculateBmi(height, currentWeight);
                if (bmi < 18F) {
                    ToastUtil.showToast(context, R.string.BMI_hint_low);
                } else if (bmi > 25F) {
                    ToastUtil.showToast(context, R.string.BMI_hint_high);
                } else {
                    ToastUtil.showToast(context, R.string.BMI_hint_normal);
                }
            } else if (currentWeight == referenceWeight - 1F || currentWeight == referenceWeight) {
                ToastUtil.showToast(context, R.string.error_too_closed_to_fit);
            }
        } else {
            if (currentWeight > referenceWeight) {
                ToastUtil.showToast(context, R.string.error_too_heavy);
            } else if (currentWeight > 150F) {
                ToastUtil.showToast(context, R.string.error_too_heavy);
            } else if (currentWeight < 30F) {
                ToastUtil.showToast(context, R.string.mother_CtrlHint);
            } else if (currentWeight <= referenceWeight - 2F & currentWeight >= 0f) {
                animatedImage.setAnimation(null);
                float bmi = UnitConverter.calculateBmi(height, currentWeight);
                if (bmi < 18F) {
                    ToastUtil.showToast(context, R.string.BMI_hint_low);
                } else if (bmi > 25F) {
                    ToastUtil.showToast(context, R.string.BMI_hint_high);
                } else {
                    ToastUtil.showToast(context, R.string.BMI_hint_normal);
                }
            } else if (currentWeight == referenceWeight - 1F || currentWeight == referenceWeight) {
                ToastUtil.showToast(context, R.string.error_too_closed_to_fit);
            }
        }
    }

    /**
     * A version of confirmWeight without toasts or a BMI check. An empty field does nothing; an
     * accepted weight shows the value and the difference; any other number, whether out of range
     * or too close, calls resetResult, which keeps the typed text.
     */
    final void validateInput() {
        if (!weightInput.getText().toString().equals("")) {
            if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
                currentWeight = UnitConverter.lbToKg(Float.valueOf(weightText));
                if (!(currentWeight > referenceWeight) && !(currentWeight > 150F) && !(currentWeight < 30F)) {
                    if (currentWeight <= referenceWeight - 2F & currentWeight >= 0f) {
                        animatedImage.setAnimation(null);
                        noError = false;
                        difference = UnitConverter.round(referenceWeight - currentWeight);
                        resultView.setText(new StringBuilder(String.valueOf(UnitConverter.kgToLb(currentWeight)))
                                .append("lb").toString());
                        secondaryResultView.setText(new StringBuilder(String.valueOf(UnitConverter.kgToLb(difference)))
                                .append("lb").toString());
                        confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
                        return;
                    }
                    resetResult();
                    return;
                }
            } else {
                currentWeight = Float.valueOf(weightText);
                if (!(currentWeight > referenceWeight) && !(currentWeight > 150F) && !(currentWeight < 30F)
                        && (currentWeight <= referenceWeight - 2F & currentWeight >= 0f)) {
                    animatedImage.setAnimation(null);
                    resultView.setText(new StringBuilder(String.valueOf(currentWeight)).append(unit).toString());
                    difference = UnitConverter.round(referenceWeight - currentWeight);
                    secondaryResultView.setText(new StringBuilder(String.valueOf(UnitConverter.round(referenceWeight
                            - currentWeight))).append("kg").toString());
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
                    noError = false;
                    return;
                }
            }
            resetResult();
        }
    }

    /**
     * Like validateInput but without the empty check, so weightText must parse. Out-of-range
     * values, and values exactly at reference-1 or the reference, call resetResult; other values
     * within 2 of the reference return and leave the last result shown. With referenceWeight 60
     * kg: 55 is shown, 59 resets, 58.5 keeps the old display.
     */
    final void checkWeight() {
        if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
            currentWeight = UnitConverter.lbToKg(Float.valueOf(weightText));
            if (!(currentWeight > referenceWeight) && !(currentWeight > 150F) && !(currentWeight < 30F)) {
                if (currentWeight <= referenceWeight - 2F & currentWeight >= 0f) {
                    animatedImage.setAnimation(null);
                    if (currentWeight <= referenceWeight - 2F) {
                        difference = UnitConverter.round(referenceWeight - currentWeight);
                        resultView.setText(new StringBuilder(String.valueOf(UnitConverter.kgToLb(currentWeight)))
                                .append("lb").toString());
                        secondaryResultView.setText(new StringBuilder(String.valueOf(UnitConverter.kgToLb(difference)))
                                .append("lb").toString());
                        confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
                        noError = false;
                        return;
                    }
                    noError = true;
                    weightInput.setText("");
                    resultView.setText(getResources().getString(R.string.result_default_hint));
                    return;
                }
                if (currentWeight != referenceWeight - 1F && currentWeight != referenceWeight) {
                    return;
                }
                resetResult();
                return;
            }
        } else {
            currentWeight = Float.valueOf(weightText);
            if (!(currentWeight > referenceWeight) && !(currentWeight > 150F) && !(currentWeight < 30F)) {
                if (currentWeight <= referenceWeight - 2F & currentWeight >= 0f) {
                    animatedImage.setAnimation(null);
                    resultView.setText(new StringBuilder(String.valueOf(currentWeight)).append(unit).toString());
                    difference = UnitConverter.round(referenceWeight - currentWeight);
                    secondaryResultView.setText(new StringBuilder(String.valueOf(UnitConverter.round(referenceWeight
                            - currentWeight))).append("kg").toString());
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
                    noError = false;
                    return;
                }
                if (currentWeight != referenceWeight - 1F && currentWeight != referenceWeight) {
                    return;
                }
            }
        }
        resetResult();
    }

    /**
     * Runs before initListener binds any view, so it only sets data: the height used for BMI,
     * referenceWeight and the scale connection; the BluetoothOperation made here is replaced
     * inside connectBluetooth.
     */
    @Override
    protected final void initView() {
        Log.e("muk", "init:::::");
        family = familyDao.findById(SharedPrefsUtil.getMotherId(context));
        height = family.getHeight();//身高
        bluetooth = new BluetoothOperation(this);
        // The kg branch compares typed input with this value directly, so it is held in kg.
        referenceWeight = config.getReferenceWeight();
        connectBluetooth();
    }

    @Override
    protected final void initData() {
        TitleBarHelper.showLeftButton(this, R.drawable.titlebar_back).setOnClickListener(new MotherWeightBackListener(this));
        TitleBarHelper.setTitle(this, R.string.setting_sb_mine_weight);
    }

    @Override
    protected final void initListener() {
        outsideLayout = (LinearLayout) findViewById(R.id.weightMain_framelayout);
        outsideLayout.setOnClickListener(this);
        statusIcon = (ImageView) findViewById(R.id.mother_bluelogo_imageview);
        panelLayout = (LinearLayout) findViewById(R.id.numberPad_Main_layout);
        unitLabel = (TextView) findViewById(R.id.mthmain_unit_txt);
        if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
            unitLabel.setText("lb");
        } else {
            unitLabel.setText("kg");
        }
        weightLabel = (TextView) findViewById(R.id.mthmain_ref_weight_num);
        resultView = (TextView) findViewById(R.id.mthmain_ref_txt);
        secondaryResultView = (TextView) findViewById(R.id.mthmain_result_number_txt);

        // The stored reference is in kg, so lb mode converts it before appending unit; onCreate
        // sets unit before calling initListener.
        if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
            weightLabel.setText((new StringBuilder(String.valueOf(UnitConverter.kgToLb(config.getReferenceWeight())))).append(unit)
                    .toString());
        } else {
            weightLabel.setText((new StringBuilder(String.valueOf(config.getReferenceWeight()))).append(unit).toString());
        }
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Champagne_Limousines.ttf");
        weightInput = (EditText) findViewById(R.id.weightMain_textView);
        weightInput.setTypeface(typeface);
        weightInput.setOnEditorActionListener(this);
        weightDisplay = (TextView) findViewById(R.id.mother_num_textView);
        weightDisplay.setOnClickListener(this);
        weightDisplay.setTypeface(typeface);
        weightDisplay.setTextColor(getResources().getColor(R.color.baby_behind_btn_normal_color));
        // The same text buildWeightText gives for 0.0: 880.0, with the leading 88 in the prefix
        // colour.
        SpannableString spannablestring = new SpannableString("880.0");
        spannablestring.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.baby_tar_num_normal_color)),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        weightDisplay.setText(spannablestring);
        toggleButton = (ImageButton) findViewById(R.id.mother_collapse_imagebutton);
        toggleButton.setOnClickListener(new MotherWeightPanelToggleListener(this));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.questionmark);
        animatedImage = (ImageView) findViewById(R.id.mthmain_scan_imgview);
        // The animation runs until a check accepts a weight and clears it with setAnimation(null).
        animatedImage.startAnimation(animation);
        confirmButton = (Button) findViewById(R.id.mthmain_ctrl_btn);
        confirmButton.setOnClickListener(new MotherWeightClickListener(this));
        weightInput.addTextChangedListener(new WeightTextWatcher(this));
    }

    @Override
    protected final void initSettings() {
        scaleHandler = new MotherWeightHandler(this);
        // Registers scaleHandler with config; onDestroy clears it again.
        config.setHandler(scaleHandler);
    }

    @Override
    public void finish() {
        Log.e("muk", "finish:::::");
        // The static flag is set on every call to finish, before the superclass finishes the
        // activity.
        Config.motherWeightFinished = true;
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {// 获取点击控件的ID
        case R.id.weightMain_framelayout: // 最外层父控件
            // A tap on the outer layout always hides the keypad, while a tap on the weight display
            // toggles it.
            panelLayout.setVisibility(View.INVISIBLE);
            break;
        case R.id.mother_num_textView:
            togglePanel();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.weight_main_activity);
        initView();
        initData();
        // 标尺刻度单位设置
        if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
            unit = "lb";
        } else {
            unit = "kg";
        }
        // initListener appends unit to the reference label, so unit has to be set before this
        // call.
        initListener();
        // Index i ties numberButtonIds[i] to numberButtons[i]; each button gets its own
        // MotherWeightKeypadListener.
        for (int i = 0; i < numberButtons.length; i++) {
            numberButtons[i] = (TextView) findViewById(numberButtonIds[i]);
            numberButtons[i].setOnClickListener(new MotherWeightKeypadListener(this));
        }
        initSettings();
        // 监听蓝牙状态及连接状态的变化，与首页相同；onDestroy 中注销
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);
        // Flips the keypad once from the visibility the layout gives it.
        togglePanel();
        // guide 相关代码
        SharedPreferences sharedPreferences = context.getSharedPreferences("babyscale", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("IsFirstOpenMother", true)) {
            Runnable runnable = new MotherWeightMaskTask(this);
            // Posted on scaleHandler, so initSettings must run first. The guide shows 100 ms later
            // only while "IsFirstOpenMother" is true, or absent.
            scaleHandler.postDelayed(runnable, 100L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("muk", "onDestroy:::::");
        // Undoes the handler registration from initSettings and the receiver registration from
        // onCreate; unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        config.setHandler(null);
        unregisterReceiver(bluetoothReceiver);
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Only the Done action triggers confirmWeight; returning false leaves the event
        // unconsumed, so the system still applies its default handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            confirmWeight();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("muk", "onPause:::::");
        resumed = false;
        // Every pause drops the scale link and marks it not connected.
        disconnectBluetooth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("muk", "onResume:::::");
        resumed = true;
        // On first start this closes the connection initView opened and connects again; after a
        // pause it reconnects the link that onPause closed.
        disconnectBluetooth();
        connectBluetooth();
        // Puts the cursor after the last character of the typed weight.
        weightInput.setSelection(weightInput.getText().length());
    }
}

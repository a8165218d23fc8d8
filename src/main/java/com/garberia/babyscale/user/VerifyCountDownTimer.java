/*
 * Runs a 60-second countdown on the verify screen's resend button, ticking once a second. While it
 * runs, the button is not clickable and shows resendText, the seconds left and secondsText. On
 * finish, it becomes clickable again with a fixed text, background and colour.
 */
package com.garberia.babyscale.user;

import android.os.CountDownTimer;

final class VerifyCountDownTimer extends CountDownTimer
{
    final RegisterVerifyActivity activity;

    public VerifyCountDownTimer(RegisterVerifyActivity activity)
    {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        this.activity.resendButton.setClickable(true);
        this.activity.resendButton.setText(2131099984);
        this.activity.resendButton.setBackgroundResource(2130837751);
        this.activity.resendButton.setTextColor(this.activity.getResources().getColor(2131230750));
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        this.activity.resendButton.setClickable(false);
        // For example, 42,300 ms left gives 42 by integer division, so the label reads resendText
        // + "42" + secondsText.
        this.activity.resendButton.setText(String.valueOf(this.activity.resendText) + millisUntilFinished / 1000L + this.activity.secondsText);
        this.activity.resendButton.setBackgroundResource(2130837755);
        this.activity.resendButton.setTextColor(this.activity.getResources().getColor(2131230751));
    }
}

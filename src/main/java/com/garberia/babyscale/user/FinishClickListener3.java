package com.garberia.babyscale.user;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener {
    final LogoutActivity activity;

    FinishClickListener3(LogoutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Closes the logout screen without logging out.
        this.activity.finish();
    }
}

package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;

final class LoadPageHandler extends Handler {
    final LoadPage page;

    LoadPageHandler(LoadPage page) {
        this.page = page;
    }

    @Override
    public final void dispatchMessage(Message msg)
    {
        // Normal dispatch runs first. After it, only what 0 opens the next activity.
        super.dispatchMessage(msg);

        switch (msg.what) {
        case 0:
            this.page.openActivity(this.page.nextActivity, Boolean.valueOf(true));
        }
    }
}

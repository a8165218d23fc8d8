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
        // Normal dispatch runs first. After it, what 1 shows the server's message and, like what
        // 0, opens the next activity; a page already leaving ignores later messages.
        super.dispatchMessage(msg);
        if (this.page.isFinishing())
            return;

        switch (msg.what) {
        case 1:
            this.page.showToast(String.valueOf(msg.obj));
        case 0:
            this.page.openActivity(this.page.nextActivity, Boolean.valueOf(true));
        }
    }
}

package com.garberia.util.overview;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener  implements DialogInterface.OnKeyListener {

    final OverviewDialog owner;

    BackKeyListener(OverviewDialog owner) {
        this.owner = owner;
    }

    // consumes the back key so the dialog cannot be closed with it
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

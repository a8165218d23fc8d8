/*
 * Forwards a click on the positive button to the builder's positiveListener, passing the built
 * dialog and BUTTON_POSITIVE; the listener is read from the builder when the click happens.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements android.view.View.OnClickListener {
    private final CustomDialog dialog;
    final DialogBuilder builder;

    PositiveClickListener(DialogBuilder builder, CustomDialog dialog)
       {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
    	builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}

/*
 * Button handler that cancels the dialog it is attached to and does nothing else.
 */
package com.syneren;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final HomeActivity activity;

    DismissDialogListener(HomeActivity activity_)
    {
        activity = activity_;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }

}

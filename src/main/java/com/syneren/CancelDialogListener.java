/*
 * Button handler that only cancels the dialog it belongs to and leaves the stored activity
 * untouched.
 */
package com.syneren;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
    final HomeActivity activity;

    CancelDialogListener(HomeActivity activity_)
    {
        activity = activity_;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }

}

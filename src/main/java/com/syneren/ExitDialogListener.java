package com.syneren;

import android.content.DialogInterface;

/**
 * Dialog button that closes the dialog and then finishes the home activity.
 */
class ExitDialogListener implements DialogInterface.OnClickListener{
    final HomeActivity activity;

    ExitDialogListener(HomeActivity activity_)
    {
        activity = activity_;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        activity.finish();
    }
}

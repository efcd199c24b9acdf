/*
 * Handles the confirm button of a call dialog: it closes the dialog and dials the stored number
 * directly when the call permission is already granted.
 */
package com.syneren;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

class CallPhoneListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    final String phoneNumber;

    CallPhoneListener(HomeActivity activity_, String phoneNumber_)
    {
        activity = activity_;
        phoneNumber = phoneNumber_;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        Intent intent = new Intent(Intent.ACTION_CALL);

        intent.setData(Uri.parse("tel:" + phoneNumber));

        // Without the permission no call is placed on this click; the permission request goes out
        // with request code 111, and the result arrives at the activity under that code.
        if(android.support.v4.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CALL_PHONE}, 111);
        }
        else
        {
            activity.startActivity(intent);
        }
    }
}

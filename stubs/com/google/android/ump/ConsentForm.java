// Stand-in for the User Messaging Platform SDK, which no registry here serves: a plain dialog that
// gives or refuses consent.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** Consent sets the status to OBTAINED, refusal leaves it REQUIRED; either closes the form. */
    public void show(Activity activity, final OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Ads may use your data.")
                .setCancelable(false)
                .setPositiveButton("Consent", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                        listener.onConsentFormDismissed(null);
                    }
                })
                .setNegativeButton("Refuse", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConsentFormDismissed(null);
                    }
                })
                .show();
    }
}

// Stand-in for the User Messaging Platform SDK, which no registry here serves: the consent status
// is held in memory, NOT_REQUIRED at first, and no network is asked.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private int consentStatus = ConsentStatus.NOT_REQUIRED;

    public int getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    /** A form is there to show only while consent is required. */
    public boolean isConsentFormAvailable() {
        return consentStatus == ConsentStatus.REQUIRED;
    }

    /** Answers success later on the main thread, as the network would. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }
}

/*
 * Shows a splash layout, then runs a consent check before moving on to the compass screen.
 * onCreate calls getConsentStatus, which requests a consent update; if a form is available it
 * hands off to loadForm, otherwise it calls startApp, and both failure listeners also call
 * startApp. loadForm shows the form only while consent is REQUIRED and reloads it after a
 * dismissal that did not obtain consent. startApp initializes mobile ads and opens CompassActivity
 * after a one-second delay, finishing this activity.
 */
package compass.radefffactory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class SplashActivity extends AppCompatActivity {

    /**
     * Kept as a field because the asynchronous callbacks read its consent status after the update
     * request returns.
     */
    private ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getConsentStatus();
    }

    private void getConsentStatus(){
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                // A successful update with no form available skips straight to startApp.
                if (consentInformation.isConsentFormAvailable())
                    loadForm();
                else
                    startApp();
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {
                startApp();
            }
        });
    }

    private void loadForm(){
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED){
                            consentForm.show(SplashActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    // Dismissing without OBTAINED status loops back into loadForm,
                                    // so the form keeps reappearing until consent is obtained, the
                                    // status is no longer REQUIRED, or loading fails.
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED)
                                        startApp();
                                    else
                                        loadForm();
                                }
                            });
                        }else{
                            startApp();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        startApp();
                    }
                }
        );
    }

    private void startApp(){
        MobileAds.initialize(this);
        // The 1000 ms delay keeps the splash visible for one second, and finish() removes this
        // activity so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), CompassActivity.class);
                startActivity(intent);
                finish();
            }
        },1000);
    }
}

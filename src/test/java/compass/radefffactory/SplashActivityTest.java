/*
 * Checks SplashActivity's start-up path: consent is settled first, then the ads SDK is initialized
 * and CompassActivity opens one second later. Both tests set the consent status on the single
 * object UserMessagingPlatform returns for the app, which is the one the activity reads. The
 * status and MobileAds.initialized are static, so each test sets them first.
 */
package compass.radefffactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void assertOpensCompass(SplashActivity activity) {
        // Idling 999 ms and then 1 ms more pins the hand-over to exactly 1000 ms: nothing has
        // started at 999 ms, CompassActivity has started at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(MobileAds.initialized);
    }

    @Test
    public void withoutConsentNeededOpensCompassAfterASecond() {
        MobileAds.initialized = false;
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With NOT_REQUIRED, no consent form is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertOpensCompass(activity);
    }

    @Test
    public void consentFormShowsAgainUntilConsentIsGiven() {
        MobileAds.initialized = false;
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the posted answers of requestConsentInfoUpdate and loadConsentForm, and the
        // consent dialog opens after them.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        // Refusing leaves the status REQUIRED.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog shows that a new form was loaded and shown; meanwhile nothing has
        // started and the ads SDK is still not initialized.
        assertNotSame(form, again);
        assertTrue(again.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(MobileAds.initialized);

        // Consenting sets the status to OBTAINED, and the usual one-second hand-over follows.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpensCompass(activity);
    }
}

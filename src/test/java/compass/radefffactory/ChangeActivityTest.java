/*
 * Drives ChangeActivity under Robolectric and checks, through the views and the shared "PREFS"
 * store, which planet and arrow are highlighted, what tapping them and leaving saves, and whether
 * an interstitial ad is shown on leaving. The two id arrays fix the order in which the highlight
 * helper counts views, so an index passed to it is a position in PLANETS or ARROWS. The ad count
 * is the static InterstitialAd.shown, so each ad test zeroes it first.
 */
package compass.radefffactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {
    private static final int[] PLANETS = {R.id.iv_planet_1, R.id.iv_planet_2, R.id.iv_planet_3, R.id.iv_planet_4,
            R.id.iv_planet_5, R.id.iv_planet_6, R.id.iv_planet_7, R.id.iv_planet_8, R.id.iv_planet_9,
            R.id.iv_planet_10, R.id.iv_planet_11};
    private static final int[] ARROWS = {R.id.iv_arrow_1, R.id.iv_arrow_2, R.id.iv_arrow_3, R.id.iv_arrow_4,
            R.id.iv_arrow_5};

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE);

    /** Asserts that only the view at index chosen (or none, for -1) has the button_clicked background. */
    private static void assertHighlighted(ChangeActivity activity, int[] ids, int chosen) {
        for (int i = 0; i < ids.length; i++) {
            View view = activity.findViewById(ids[i]);
            // The message is 1-based, so a failure on index 8 reads "view 9". The background is
            // compared by the resource it was built from: button_clicked for the chosen index,
            // button for every other one.
            assertEquals("view " + (i + 1), i == chosen ? R.drawable.button_clicked : R.drawable.button,
                    shadowOf(view.getBackground()).getCreatedFromResId());
        }
    }

    private static void assertLeftForCompass(ChangeActivity activity) {
        // getNextStartedActivity takes the intent off the queue, so a second call in the same test
        // would not see it.
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonSavesTappedChoiceOpensCompassAndShowsAd() {
        InterstitialAd.shown = 0;
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        assertHighlighted(activity, PLANETS, 5);
        assertHighlighted(activity, ARROWS, 3);

        activity.findViewById(R.id.iv_planet_9).performClick();
        activity.findViewById(R.id.iv_arrow_1).performClick();
        assertHighlighted(activity, PLANETS, 8);
        assertHighlighted(activity, ARROWS, 0);

        // Advancing the main looper by 500 ms runs callbacks posted with that delay, such as the
        // answer from InterstitialAd.load, so an ad is ready before back is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(R.id.iv_back).performClick();
        // Planet view 9 is stored as "jupiter" and arrow view 1 as "arrow_1": the saved value is
        // the drawable name CompassActivity later loads.
        assertEquals("jupiter", prefs.getString("planet", null));
        assertEquals("arrow_1", prefs.getString("needle", null));
        assertLeftForCompass(activity);
        assertEquals(1, InterstitialAd.shown);
    }

    @Test
    public void backKeyBeforeTheAdLoadsSavesAndSkipsTheAd() {
        InterstitialAd.shown = 0;
        // commit writes synchronously, so the activity reads these values in setup.
        prefs.edit().putString("planet", "moon").putString("needle", "arrow_5").commit();
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        // Only the planet is tapped, so the needle must keep its stored "arrow_5".
        activity.findViewById(R.id.iv_planet_2).performClick();

        // The back key is sent as a down then an up, the full press the framework needs before it
        // acts on back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("mercury", prefs.getString("planet", null));
        assertEquals("arrow_5", prefs.getString("needle", null));
        assertLeftForCompass(activity);
        // The looper was never advanced, so the 500 ms ad load has not answered and no ad is
        // shown.
        assertEquals(0, InterstitialAd.shown);
    }

    @Test
    public void storedValueMatchingNoViewHighlightsNone() {
        // "pluto" and "arrow_9" are names that no view in PLANETS or ARROWS matches.
        prefs.edit().putString("planet", "pluto").putString("needle", "arrow_9").commit();
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        assertHighlighted(activity, PLANETS, -1);
        assertHighlighted(activity, ARROWS, -1);
    }
}

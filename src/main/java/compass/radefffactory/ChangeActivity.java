/*
 * Lets the user pick one of eleven planet backgrounds and one of five needle styles, and saves the
 * pair for the compass screen. On creation it reads the saved "planet" and "needle" strings from
 * the "PREFS" preferences file and highlights the matching views with the button_clicked
 * background. Each tap handler highlights its own view, resets the others in its group to the
 * plain button background, and stores the chosen key in a field. Nothing is saved until the user
 * leaves through the back button or the system back key; both paths write the fields, open
 * CompassActivity, show an interstitial ad if one has loaded, and finish. The ad loads
 * asynchronously from the start of onCreate, so whether it shows depends on how long the user
 * stays here.
 */
package compass.radefffactory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Selection state lives in two string fields and in the backgrounds of sixteen image views, and
 * the tap handlers keep the two in step.
 */
public class ChangeActivity extends AppCompatActivity {
    /**
     * Current selection keys, such as "sun", "earth_3" or "arrow_4"; seeded from preferences in
     * onCreate, changed only by the tap handlers, and written back on either exit path.
     */
    String planet, needle;
    /**
     * Mapping used throughout: planet views 1 to 11 stand for sun, mercury, venus, earth_1,
     * earth_2, earth_3, moon, mars, jupiter, uranus and neptune in that order; arrow views 1 to 5
     * stand for arrow_1 to arrow_5.
     */
    ImageView iv_planet_1, iv_planet_2, iv_planet_3, iv_planet_4, iv_planet_5, iv_planet_6, iv_planet_7, iv_planet_8, iv_planet_9, iv_planet_10, iv_planet_11, iv_arrow_1, iv_arrow_2, iv_arrow_3, iv_arrow_4, iv_arrow_5;
    Button b_back;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * displayInterstitial relies on this null check.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        // The request starts before the rest of the setup so the ad can load while the user is
        // choosing; if the user leaves before the callback fires, the field is still null and no
        // ad is shown.
        loadInterstitial(getString(R.string.interstitialId));
        // The file name and the two keys must match the ones written on exit, or a saved choice
        // would never be read back.
        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // The defaults apply when nothing has been saved yet, so on first launch the sixth planet
        // view (earth_3) and the fourth arrow view (arrow_4) start highlighted.
        planet = prefs.getString("planet", "earth_3");
        needle = prefs.getString("needle", "arrow_4");

        // These lookups need the layout set above; each id must exist in it, because every view is
        // used without a null check below.
        iv_planet_1 = findViewById(R.id.iv_planet_1);
        iv_planet_2 = findViewById(R.id.iv_planet_2);
        iv_planet_3 = findViewById(R.id.iv_planet_3);
        iv_planet_4 = findViewById(R.id.iv_planet_4);
        iv_planet_5 = findViewById(R.id.iv_planet_5);
        iv_planet_6 = findViewById(R.id.iv_planet_6);
        iv_planet_7 = findViewById(R.id.iv_planet_7);
        iv_planet_8 = findViewById(R.id.iv_planet_8);
        iv_planet_9 = findViewById(R.id.iv_planet_9);
        iv_planet_10 = findViewById(R.id.iv_planet_10);
        iv_planet_11 = findViewById(R.id.iv_planet_11);
        iv_arrow_1 = findViewById(R.id.iv_arrow_1);
        iv_arrow_2 = findViewById(R.id.iv_arrow_2);
        iv_arrow_3 = findViewById(R.id.iv_arrow_3);
        iv_arrow_4 = findViewById(R.id.iv_arrow_4);
        iv_arrow_5 = findViewById(R.id.iv_arrow_5);

        // The comparisons ignore case, so a stored "Sun" still highlights the first view. Only the
        // match is highlighted here and the other views keep the background the layout gave them.
        // A stored value that matches no key leaves the whole group unhighlighted, and that value
        // is written back unchanged unless the user taps a planet.
        if (planet.equalsIgnoreCase("sun")) {
            iv_planet_1.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("mercury")) {
            iv_planet_2.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("venus")) {
            iv_planet_3.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("earth_1")) {
            iv_planet_4.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("earth_2")) {
            iv_planet_5.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("earth_3")) {
            iv_planet_6.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("moon")) {
            iv_planet_7.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("mars")) {
            iv_planet_8.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("jupiter")) {
            iv_planet_9.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("uranus")) {
            iv_planet_10.setBackgroundResource(R.drawable.button_clicked);
        }
        if (planet.equalsIgnoreCase("neptune")) {
            iv_planet_11.setBackgroundResource(R.drawable.button_clicked);
        }

        // Same matching for the needle: exactly one arrow view is highlighted when the stored
        // value is one of the five keys, none otherwise.
        if (needle.equalsIgnoreCase("arrow_1")) {
            iv_arrow_1.setBackgroundResource(R.drawable.button_clicked);
        }
        if (needle.equalsIgnoreCase("arrow_2")) {
            iv_arrow_2.setBackgroundResource(R.drawable.button_clicked);
        }
        if (needle.equalsIgnoreCase("arrow_3")) {
            iv_arrow_3.setBackgroundResource(R.drawable.button_clicked);
        }
        if (needle.equalsIgnoreCase("arrow_4")) {
            iv_arrow_4.setBackgroundResource(R.drawable.button_clicked);
        }
        if (needle.equalsIgnoreCase("arrow_5")) {
            iv_arrow_5.setBackgroundResource(R.drawable.button_clicked);
        }

        // Every planet handler follows one pattern: highlight the tapped view, reset the other ten
        // to the plain background, then record its key. After any tap exactly one planet view is
        // highlighted. The change lives only in the field until an exit path saves it.
        iv_planet_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_1.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                // The key must match one of the strings compared in onCreate, or the highlight
                // would not be restored next time; "sun" brings back the first view.
                planet = "sun";
            }
        });
        iv_planet_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_2.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "mercury";
            }
        });
        iv_planet_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_3.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "venus";
            }
        });
        // The fourth, fifth and sixth views are three separate earth choices, distinguished only
        // by the suffixes _1, _2 and _3 in the stored key.
        iv_planet_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_4.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "earth_1";

            }
        });
        iv_planet_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_5.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "earth_2";

            }
        });
        iv_planet_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_6.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                // earth_3 is also the default read in onCreate, so tapping this view on a fresh
                // install leaves the saved value the same as before.
                planet = "earth_3";

            }
        });
        iv_planet_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_7.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "moon";

            }
        });
        iv_planet_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_8.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "mars";

            }
        });
        iv_planet_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_9.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "jupiter";

            }
        });
        iv_planet_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_10.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                iv_planet_11.setBackgroundResource(R.drawable.button);
                planet = "uranus";

            }
        });
        iv_planet_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_planet_11.setBackgroundResource(R.drawable.button_clicked);
                iv_planet_2.setBackgroundResource(R.drawable.button);
                iv_planet_3.setBackgroundResource(R.drawable.button);
                iv_planet_4.setBackgroundResource(R.drawable.button);
                iv_planet_5.setBackgroundResource(R.drawable.button);
                iv_planet_6.setBackgroundResource(R.drawable.button);
                iv_planet_7.setBackgroundResource(R.drawable.button);
                iv_planet_8.setBackgroundResource(R.drawable.button);
                iv_planet_9.setBackgroundResource(R.drawable.button);
                iv_planet_10.setBackgroundResource(R.drawable.button);
                iv_planet_1.setBackgroundResource(R.drawable.button);
                planet = "neptune";

            }
        });

        // The arrow handlers repeat the planet pattern across the five needle views: highlight the
        // tapped one, reset the other four, and record its key in needle.
        iv_arrow_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_1.setBackgroundResource(R.drawable.button_clicked);
                iv_arrow_2.setBackgroundResource(R.drawable.button);
                iv_arrow_3.setBackgroundResource(R.drawable.button);
                iv_arrow_4.setBackgroundResource(R.drawable.button);
                iv_arrow_5.setBackgroundResource(R.drawable.button);
                needle = "arrow_1";
            }
        });
        iv_arrow_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_2.setBackgroundResource(R.drawable.button_clicked);
                iv_arrow_1.setBackgroundResource(R.drawable.button);
                iv_arrow_3.setBackgroundResource(R.drawable.button);
                iv_arrow_4.setBackgroundResource(R.drawable.button);
                iv_arrow_5.setBackgroundResource(R.drawable.button);
                needle = "arrow_2";
            }
        });
        iv_arrow_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_3.setBackgroundResource(R.drawable.button_clicked);
                iv_arrow_2.setBackgroundResource(R.drawable.button);
                iv_arrow_1.setBackgroundResource(R.drawable.button);
                iv_arrow_4.setBackgroundResource(R.drawable.button);
                iv_arrow_5.setBackgroundResource(R.drawable.button);
                needle = "arrow_3";
            }
        });
        iv_arrow_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_4.setBackgroundResource(R.drawable.button_clicked);
                iv_arrow_2.setBackgroundResource(R.drawable.button);
                iv_arrow_3.setBackgroundResource(R.drawable.button);
                iv_arrow_1.setBackgroundResource(R.drawable.button);
                iv_arrow_5.setBackgroundResource(R.drawable.button);
                // arrow_4 equals the default read in onCreate, so choosing it on a fresh install
                // changes nothing once saved.
                needle = "arrow_4";
            }
        });
        iv_arrow_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_5.setBackgroundResource(R.drawable.button_clicked);
                iv_arrow_2.setBackgroundResource(R.drawable.button);
                iv_arrow_3.setBackgroundResource(R.drawable.button);
                iv_arrow_1.setBackgroundResource(R.drawable.button);
                iv_arrow_4.setBackgroundResource(R.drawable.button);
                needle = "arrow_5";
            }
        });

        // The view with this id is assigned to a Button field, so it must be a Button or a
        // subclass, or the assignment throws ClassCastException at runtime.
        b_back = findViewById(R.id.iv_back);
        b_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are written to the same file and keys read in onCreate. apply()
                // updates the in-memory preferences at once and writes to disk in the background,
                // so CompassActivity, started next, can already read the new values.
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putString("planet", planet);
                editor.putString("needle", needle);
                editor.apply();
                // CompassActivity starts first, the ad (if loaded) is shown over it, and finish()
                // then removes this screen so that going back from the compass does not return
                // here.
                Intent i = new Intent(ChangeActivity.this, CompassActivity.class);
                startActivity(i);
                displayInterstitial();
                finish();
            }
        });
    }

    /**
     * After the base teardown, each of the sixteen views has its image bitmap cleared; their
     * backgrounds are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        iv_planet_1.setImageBitmap(null);
        iv_planet_2.setImageBitmap(null);
        iv_planet_3.setImageBitmap(null);
        iv_planet_4.setImageBitmap(null);
        iv_planet_5.setImageBitmap(null);
        iv_planet_6.setImageBitmap(null);
        iv_planet_7.setImageBitmap(null);
        iv_planet_8.setImageBitmap(null);
        iv_planet_9.setImageBitmap(null);
        iv_planet_10.setImageBitmap(null);
        iv_planet_11.setImageBitmap(null);
        iv_arrow_1.setImageBitmap(null);
        iv_arrow_2.setImageBitmap(null);
        iv_arrow_3.setImageBitmap(null);
        iv_arrow_4.setImageBitmap(null);
        iv_arrow_5.setImageBitmap(null);
    }

    /**
     * Builds a default request and loads an interstitial for the given unit id. The result arrives
     * later through the callback, which either stores the ad or clears the field. Each call
     * replaces whatever the field held once its own callback runs.
     */
    public void loadInterstitial(String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Nothing retries the load, so after a failure no ad shows for the rest of
                        // this activity's life.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the ad only if one has finished loading; otherwise the call does nothing, so the exit
     * paths can call it without checking.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ChangeActivity.this);
        }
    }

    /**
     * Repeats the back-button path exactly: save both keys, start CompassActivity, show the ad if
     * ready, finish. The super call is left out, so the default back handling is replaced by the
     * explicit finish() at the end.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
        editor.putString("planet", planet);
        editor.putString("needle", needle);
        editor.apply();
        Intent i = new Intent(ChangeActivity.this, CompassActivity.class);
        startActivity(i);
        displayInterstitial();
        finish();
    }
}

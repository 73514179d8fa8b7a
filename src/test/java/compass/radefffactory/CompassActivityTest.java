/*
 * Checks that CompassActivity shows the stored planet and needle, turns the needle against the
 * sensor heading, shows the heading in degrees, and hands over to ChangeActivity. Preferences and
 * a fake orientation sensor are set up before the activity is built, because onCreate reads the
 * store and onResume registers for the sensor.
 */
package compass.radefffactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void showsChoiceTurnsNeedleAndOpensChange() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit()
                .putString("planet", "mars").putString("needle", "arrow_2").commit();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // Without an orientation sensor in the shadow manager, getDefaultSensor in onResume would
        // find none, and the event sent below would reach no listener.
        shadowOf(sensorManager).addSensor(sensor);

        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        ImageView compass = activity.findViewById(R.id.iv_compass);
        ImageView planet = activity.findViewById(R.id.iv_planet);
        assertEquals(R.drawable.mars, shadowOf(planet.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.arrow_2, shadowOf(compass.getDrawable()).getCreatedFromResId());

        // A heading of 90.4 gives a needle rotation of -90.4, so the needle turns back by as much
        // as the device turned.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{90.4f, 0, 0}).build());
        assertEquals(-90.4f, compass.getRotation(), 0.01f);
        // The int cast truncates 90.4 to 90, so the label reads "90°".
        assertEquals("90°", ((TextView) activity.findViewById(R.id.tv_degrees)).getText().toString());

        activity.findViewById(R.id.iv_sett).performClick();
        // The settings icon starts ChangeActivity and finishes this activity.
        assertEquals(ChangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

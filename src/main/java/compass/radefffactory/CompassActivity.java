package compass.radefffactory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen: the planet and needle chosen in ChangeActivity, with the needle turned by the
 * device's heading so that it points north.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    ImageView iv_planet, iv_compass, iv_sett;
    TextView tv_degrees;
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        // Each stored value is the name of its drawable; the defaults are ChangeActivity's.
        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String planet = prefs.getString("planet", "earth_3");
        String needle = prefs.getString("needle", "arrow_4");

        iv_planet = findViewById(R.id.iv_planet);
        iv_compass = findViewById(R.id.iv_compass);
        iv_sett = findViewById(R.id.iv_sett);
        tv_degrees = findViewById(R.id.tv_degrees);

        iv_planet.setImageResource(getResources().getIdentifier(planet, "drawable", getPackageName()));
        iv_compass.setImageResource(getResources().getIdentifier(needle, "drawable", getPackageName()));

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // ChangeActivity opens a new CompassActivity when it is left, so this one finishes.
        iv_sett.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CompassActivity.this, ChangeActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    /** values[0] is the heading: degrees clockwise from north to where the device points. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float degree = event.values[0];
        tv_degrees.setText((int) degree + "°");
        iv_compass.setRotation(-degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

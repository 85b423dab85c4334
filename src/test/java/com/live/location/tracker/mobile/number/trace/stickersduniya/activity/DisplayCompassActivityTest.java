/*
 * Registers a fake orientation sensor, starts DisplayCompassActivity with a title extra, feeds it
 * azimuth readings and checks the rotation animation the compass image gets. angleAt samples an
 * animation's transformation matrix at a chosen fraction and turns it into whole degrees, so the
 * test can assert start and end angles. The two events show that each new animation begins where
 * the previous one ended. Pausing the activity must unregister its listener.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DisplayCompassActivityTest {

    /** The rotation in degrees the animation gives at the given fraction (0 start, 1 end). */
    private static float angleAt(Animation animation, float fraction) {
        // initialize must run before getTransformation so the animation knows its size and pivot;
        // the sizes are arbitrary because only the angle is read.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        // Elapsed time is fraction times duration, so fraction 1 lands on the end of the animation
        // and 0 on its start.
        animation.getTransformation((long) (fraction * animation.getDuration()), t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        // For a pure rotation the matrix holds the cosine in MSCALE_X and the sine in MSKEW_Y, so
        // atan2 gives the angle; rounding lets an end near -89.6 compare equal to -90.
        return Math.round(Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])));
    }

    @Test
    public void compassImageTurnsAgainstTheAzimuthFromWhereItWas() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        Intent intent = new Intent(app, DisplayCompassActivity.class).putExtra(Constantts.TITLE_NAME, "Compass");

        ActivityController<DisplayCompassActivity> controller = Robolectric.buildActivity(DisplayCompassActivity.class, intent).setup();
        DisplayCompassActivity activity = controller.get();
        assertEquals("Compass", ((TextView) activity.findViewById(R.id.txtv_Title)).getText().toString());
        // The listener must be registered during setup, or the events sent below would reach
        // nothing.
        assertTrue(sensors.hasListener(activity, orientation));
        ImageView compass = activity.findViewById(R.id.imagev_Compass);

        // The first animation runs from 0 to minus the azimuth, so the image turns against the
        // heading.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{89.6f, 0, 0}).build());
        Animation first = compass.getAnimation();
        assertEquals(0, angleAt(first, 0), 0);
        assertEquals(-90, angleAt(first, 1), 0);
        // fillAfter keeps the image at its final angle after the animation ends, which lets the
        // next animation start from there.
        assertTrue(first.getFillAfter());

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{135f, 0, 0}).build());
        Animation second = compass.getAnimation();
        // The second event starts at -90, where the first ended, and goes to -135 instead of
        // restarting from 0.
        assertEquals(-90, angleAt(second, 0), 0);
        assertEquals(-135, angleAt(second, 1), 0);

        controller.pause();
        // After pause the activity has no listener left on any sensor.
        assertFalse(sensors.hasListener(activity));
    }
}

/*
 * Drives MainActivity through its lifecycle against a fake accelerometer, checking the application
 * singleton, that listening follows resume and pause, and which toast a shake shows. A shake
 * resumes a new activity, then sends one sensor event to all registered listeners. Singletons are
 * reset after every test.
 */
package com.velriren.mobile.heeroa.citytech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Sensor accelerometer;
    private ShadowSensorManager sensors;

    @Before
    public void addAccelerometer() {
        // Fully qualified because the app defines its own SensorManager class; the shadow lets
        // tests add sensors and push events.
        sensors = shadowOf((android.hardware.SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    @After
    public void clearSingletons() throws Exception {
        ActivityStack.getInstance().popAll();
        // Reflection reaches the private static field instance of the app's SensorManager and
        // nulls it, so the next test does not inherit it.
        Field instance = SensorManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void shake(float... values) {
        Robolectric.buildActivity(MainActivity.class).setup();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(values).build());
    }

    @Test
    public void startsFromManifestAndListensWhileResumed() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertSame(RuntimeEnvironment.getApplication(), Application.getInstance());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(controller.get(), ActivityStack.getInstance().getTopActivity());
        // One listener exists after setup because setup runs onResume, which starts the sensor
        // manager; pausing must remove it again.
        assertEquals(1, sensors.getListeners().size());
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void shakeShowsSavedToken() {
        Application.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE)
                .edit().putString("device_token", "tok42").commit();
        // Only the y axis is set, at -31, so a negative reading alone should trigger.
        shake(0f, -31f, 0f);
        assertEquals("设备号：tok42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shakeWithoutTokenShowsUnregistered() {
        shake(0f, 0f, 30.5f);
        assertEquals("未注册消息推送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weakOrShortReadingShowsNothing() {
        // Readings of 30 on every axis show nothing while 30.5 above shows a toast, and a
        // two-value event shows nothing either.
        shake(30f, -30f, 30f);
        shake(99f, 99f);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

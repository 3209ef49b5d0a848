/*
 * Shows a toast with the stored push device token when the accelerometer reports a strong shake.
 * One lazily created instance wraps the system sensor service and a single listener. start
 * registers that listener at normal rate, unregistering it first so repeated calls never
 * double-register, and stop unregisters it. The token is read from the "cache" preferences under
 * "device_token", and a separate message appears when it is empty or missing.
 */
package com.velriren.mobile.heeroa.citytech;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * 摇晃手机时显示设备号
 */
public class SensorManager {
    private volatile static SensorManager instance = null;
    private android.hardware.SensorManager sensorManager;
    private SensorEventListener sensorEventListener;

    public SensorManager() {
        // Needs Application.getInstance() to be set before the first getInstance call; if the
        // service comes back null, start and stop do nothing.
        sensorManager = (android.hardware.SensorManager) Application.getInstance().getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {

                //传感器信息改变时执行该方法
                float[] values = event.values;
                // Events with fewer than three values are ignored, so values[0..2] are always in
                // range below.
                if (values != null && values.length >= 3) {
                    float x = values[0]; //x轴方向的重力加速度，向右为正
                    float y = values[1]; //y轴方向的重力加速度，向前为正
                    float z = values[2]; //z轴方向的重力加速度，向上为正
                    //任一方向的加速度超过该值即视为摇晃手机
                    int medumValue = 30;
                    if (Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue) {
                        Log.d("SENSOR", "x轴方向的重力加速度:" + x + "；y轴方向的重力加速度:" + y + "；z轴方向的重力加速度:" + z);

                        // The token is read on every qualifying event, so a token saved later
                        // shows without a restart; each event over the threshold shows its own
                        // toast.
                        SharedPreferences cacheSP = Application.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
                        String devicetoken = cacheSP.getString("device_token", "");
                        if (TextUtils.isEmpty(devicetoken)) {
                            Toast.makeText(Application.getInstance(), "未注册消息推送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Application.getInstance(), "设备号：" + devicetoken, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    public static SensorManager getInstance() {
        if (instance == null) {
            synchronized (SensorManager.class) {
                if (instance == null) {
                    instance = new SensorManager();
                }
            }
        }
        return instance;
    }

    public void start() {

        if (null != sensorManager) {
            // Unregistering first keeps the listener registered at most once.
            stop();
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (null != sensorManager) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

}

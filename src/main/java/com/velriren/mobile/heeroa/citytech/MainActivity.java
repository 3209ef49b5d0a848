/*
 * Launch activity that adds itself to the activity stack when created and keeps the shared sensor
 * listener running only while it is resumed.
 */
package com.velriren.mobile.heeroa.citytech;

import android.app.Activity;
import android.os.Bundle;

/**
 * 启动页
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorManager.getInstance().start();
    }

    @Override
    protected void onPause() {
        SensorManager.getInstance().stop();
        super.onPause();
    }
}

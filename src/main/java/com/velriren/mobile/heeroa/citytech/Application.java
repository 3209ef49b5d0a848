/*
 * Keeps the system-created Application object in a static field so code without a Context can
 * reach it.
 */
package com.velriren.mobile.heeroa.citytech;

/**
 * 应用入口，保存系统创建的Application实例
 */
public class Application extends android.app.Application {
    private volatile static Application instance = null;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

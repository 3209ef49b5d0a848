/*
 * Runnable that, when run, picks one manager call from the report type fixed at construction: type
 * 1 calls reportOnce with a null second argument, type 2 calls reportDelayed with -1, and any
 * other type only logs.
 */
package com.tencent.android.tpush.service.c;

import android.content.Context;

class ReportTask implements Runnable {
    final SrvMessageManager manager;
    Context context;
    int reportType;

    public ReportTask(SrvMessageManager manager, Context context, int reportType) {
        this.manager = manager;
        this.context = context;
        this.reportType = reportType;
    }

    @Override
    public void run() {
        switch (reportType) {
            case 1:
                manager.reportOnce(context, null);
                break;
            case 2:
                manager.reportDelayed(context, -1L);
                break;
            default:
                com.tencent.android.tpush.a.a.h("SrvMessageManager", "unknown report type");
                break;
        }
    }
}

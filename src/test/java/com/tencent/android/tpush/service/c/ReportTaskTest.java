/*
 * Checks that running a ReportTask directly on the test thread calls the message-manager method
 * that matches its report type, by reading back the message logged under the manager's tag.
 */
package com.tencent.android.tpush.service.c;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {

    private String run(int reportType) {
        Context context = RuntimeEnvironment.getApplication();
        new ReportTask(new SrvMessageManager(), context, reportType).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SrvMessageManager");
        // Log items build up across the three calls in one test, so only the last one belongs to
        // the run just made.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void eachTypeReachesItsBranch() {
        assertEquals("reportOnce context=" + RuntimeEnvironment.getApplication() + " extra=null", run(1));
        assertEquals("reportDelayed context=" + RuntimeEnvironment.getApplication() + " delay=-1", run(2));
        assertEquals("unknown report type", run(3));
    }
}

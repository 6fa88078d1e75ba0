/*
 * Checks that AppLogger's error, warning and info calls each log one entry under the package-name
 * tag, at the matching Android level and in call order. The count of exactly three also shows that
 * no call logs twice under that tag.
 */
package priridor.infotech.babyname.utils;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    @Test
    public void logsEachLevelUnderTheAppTag() {
        AppLogger.error("e");
        AppLogger.warning("w");
        AppLogger.info("i");

        // Entries are read by tag, so anything logged under other tags does not affect the count.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("priridor.infotech.babyname");
        assertEquals(3, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("e", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("w", logs.get(1).msg);
        assertEquals(Log.INFO, logs.get(2).type);
        assertEquals("i", logs.get(2).msg);
    }
}

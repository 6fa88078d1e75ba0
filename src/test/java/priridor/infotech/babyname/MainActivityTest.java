/*
 * Checks that the launcher lists names from the four tables in the order MainActivity joins them,
 * and that a tapped name is saved and shown, even after reopening. The positions where tables meet
 * come from each table's length divided by three, so the asserts follow the data whatever its
 * size. The counts and names at the edges pin the exact contents.
 */
package priridor.infotech.babyname;

import static org.junit.Assert.assertEquals;
import static priridor.infotech.babyname.AppLaunch.shown;
import static priridor.infotech.babyname.AppLaunch.tap;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEveryEntryInOrderAndTappingSavesAndShowsTheName() throws Exception {
        Activity activity = AppLaunch.launcher();
        ListView list = activity.findViewById(R.id.names);

        assertEquals(11300, list.getCount());
        // Rows 0 to data3 − 1 come from BabyNameData3, so data3 is the first row of BabyNameData,
        // data3 + data the first of BabyNameData4, and data3 + data + data4 the first of
        // BabyNameData2.
        int data3 = BabyNameData3.data.length / 3, data = BabyNameData.data.length / 3;
        int data4 = BabyNameData4.data.length / 3;
        assertEquals("aaliyah", list.getItemAtPosition(0).toString());
        assertEquals("ekewaka", list.getItemAtPosition(data3 - 1).toString());
        assertEquals("ekin", list.getItemAtPosition(data3).toString());
        assertEquals("kaila", list.getItemAtPosition(data3 + data).toString());
        assertEquals("poornima", list.getItemAtPosition(data3 + data + data4).toString());
        assertEquals("zygmunt", list.getItemAtPosition(11299).toString());

        tap(list, 0);
        assertEquals("aaliyah", shown(activity));
        tap(list, data3 + data);
        assertEquals("kaila", shown(activity));
        // A new UserSessionManager reads the same stored value, which proves the pick is saved
        // beyond this activity's own session object.
        assertEquals("kaila", new UserSessionManager(activity).getBabyName());
    }

    @Test
    public void showsNothingBeforeAPickAndTheSavedNameOnReopening() throws Exception {
        Activity first = AppLaunch.launcher();
        assertEquals("", shown(first));

        tap(first.findViewById(R.id.names), 11299);
        // The first activity is closed, so the next launcher call builds a new one that can only
        // show the name from storage.
        first.finish();

        assertEquals("zygmunt", shown(AppLaunch.launcher()));
    }
}

/*
 * Fills the screen's list with every name from four tables and shows the name the session holds
 * under it. onCreate must set session and babyName before showBabyName first runs. Tapping a row
 * saves that entry through the session and then redraws the label from what the session returns.
 */
package priridor.infotech.babyname;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    private UserSessionManager session;
    private TextView babyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new UserSessionManager(this);
        babyName = findViewById(R.id.babyname);
        showBabyName();

        // The tables in a-to-z order; every entry is three slots: name, gender, origins.
        final List<BabyNameProject> names = new ArrayList<>();
        // Only every third slot is read, so a table of 30 strings gives rows 0, 3, …, 27, which is
        // 10 names.
        for (String[] data : new String[][]{BabyNameData3.data, BabyNameData.data, BabyNameData4.data, BabyNameData2.data}) {
            for (int i = 0; i < data.length; i += 3) {
                names.add(new BabyNameProject(data[i]));
            }
        }
        ListView list = findViewById(R.id.names);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes names directly because the adapter was built on that same list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            session.setBabyname(names.get(position));
            showBabyName();
        });
    }

    private void showBabyName() {
        String name = session.getBabyName();
        // A null name is shown as an empty label rather than the text "null".
        babyName.setText(name == null ? "" : name);
    }
}

package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Lists the apps the CPU cooler found, one line each.
 */
public class CoolingAppAdapter extends ArrayAdapter<CoolingItem> {
    public CoolingAppAdapter(Context context, List<CoolingItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}

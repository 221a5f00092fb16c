/*
 * Binds item_present_record_group: a LinearLayout root carrying a date TextView and a nested
 * RecyclerView of records. bind finds date first, then records, and builds the holder only when
 * both exist. inflate just creates the tree, attaches it if asked, and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_present_record_group.xml.
 */
public final class ItemPresentRecordGroupBinding {
    public final LinearLayout rootView;
    public final TextView date;
    /**
     * Only the reference is kept; this class sets no adapter or layout manager on the nested list.
     */
    public final RecyclerView records;

    private ItemPresentRecordGroupBinding(LinearLayout rootView, TextView date,
            RecyclerView records) {
        this.rootView = rootView;
        this.date = date;
        this.records = records;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPresentRecordGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_present_record_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPresentRecordGroupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }
            id = R.id.records;
            // If both views are missing the message names date, because the first failed lookup
            // ends the block before records is tried.
            RecyclerView records = rootView.findViewById(id);
            if (records == null) {
                break missingId;
            }
            return new ItemPresentRecordGroupBinding((LinearLayout) rootView, date, records);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

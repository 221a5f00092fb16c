/*
 * Groups present records by creation day and shows one row per day, each with a nested vertical
 * list of that day's records backed by its own PresentRecordAdapter. groupRecords rebuilds the map
 * from scratch. Days appear in the order in which their first record occurs in the input, not in
 * sorted date order. Callers notify the adapter after grouping.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.PresentRecord;

import app.ui.binding.ItemPresentRecordGroupBinding;

import common.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PresentRecordGroupAdapter extends RecyclerView.Adapter<PresentRecordGroupAdapter.DateViewHolder> {

    /**
     * LinkedHashMap keeps days in insertion order, which is what makes row positions stable
     * between binds.
     */
    public LinkedHashMap<String, List<PresentRecord>> groups = new LinkedHashMap<>();
    public Context ctx;

    public PresentRecordGroupAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPresentRecordGroupBinding binding = ItemPresentRecordGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        // Copies all day keys into an array on every bind and takes the one at this position, so
        // row n is the n-th day inserted.
        String date = (String) groups.keySet().toArray()[position];
        List<PresentRecord> list = groups.get(date);
        holder.binding.date.setText(date);

        // A new inner adapter and layout manager are made on every bind and replace whatever the
        // recycled row held before.
        PresentRecordAdapter presentRecordAdapter = new PresentRecordAdapter(ctx);
        presentRecordAdapter.setRecords(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        holder.binding.records.setLayoutManager(layoutManager);
        holder.binding.records.setAdapter(presentRecordAdapter);
    }

    /**
     * Example: records from days A, B and A yield two groups, A holding two records and B one, in
     * that order.
     */
    public void groupRecords(List<PresentRecord> records){
        groups.clear();
        for(PresentRecord record: records){
            // The day key uses the pattern yyyy-MM-dd, so records that format to the same calendar
            // day share a group.
            String date = DateUtils.format(record.getTimeCreate(),"yyyy-MM-dd");
            if(groups.containsKey(date)){
                groups.get(date).add(record);
            }else {
                List<PresentRecord> recordList = new ArrayList<>();
                recordList.add(record);
                groups.put(date,recordList);
            }
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public ItemPresentRecordGroupBinding binding;

        public DateViewHolder(ItemPresentRecordGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

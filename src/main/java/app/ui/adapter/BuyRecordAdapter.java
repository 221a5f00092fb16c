/*
 * Lists purchase records, one row each. setRecords stores the caller's list by reference and does
 * not notify the RecyclerView. Each bind shows the ware name, the medium count and the creation
 * time formatted as yyyy/MM/dd, then picks an icon by medium type through Glide.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.BuyRecord;

import app.ui.binding.BuyRecordItemBinding;

import common.util.DateUtils;

import java.util.List;

public class BuyRecordAdapter extends RecyclerView.Adapter<BuyRecordAdapter.BuyRecordViewHolder> {

    public Context context;
    /**
     * Held by reference, not copied. It stays null until setRecords is called, and getItemCount
     * reports that as zero rows.
     */
    public List<BuyRecord> records;

    public BuyRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BuyRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BuyRecordItemBinding itemBinding = BuyRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BuyRecordViewHolder viewHolder = new BuyRecordViewHolder(itemBinding);
        return viewHolder;
    }

    public void setRecords(List<BuyRecord> records) {
        this.records = records;
    }

    @Override
    public void onBindViewHolder(BuyRecordViewHolder holder, int position) {
        BuyRecord record = this.records.get(position);
        holder.binding.nameText.setText(record.getWareName());
        // The count is shown as its plain decimal string; for example, 30 becomes "30".
        holder.binding.countText.setText(String.valueOf(record.getMediumCount()));
        holder.binding.timeText.setText(DateUtils.format(record.getTimeCreate(), "yyyy/MM/dd"));

        // Type 1 loads icon_diamond and type 2 loads icon_present. Any other type sets no image,
        // so the view keeps whatever this holder last displayed.
        switch (record.getMediumType()) {
            case 1:
                Glide.with(context).load(R.drawable.icon_diamond).into(holder.binding.iconImage);
                break;
            case 2:
                Glide.with(context).load(R.drawable.icon_present).into(holder.binding.iconImage);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (this.records == null)
            return 0;
        return this.records.size();
    }

    public class BuyRecordViewHolder extends RecyclerView.ViewHolder {
        public BuyRecordItemBinding binding;

        public BuyRecordViewHolder(BuyRecordItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}

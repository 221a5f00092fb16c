/*
 * Shows each string in a list as one title row in a RecyclerView. setItems stores the caller's
 * list reference without notifying, and a null list yields zero rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.util.ScreenUtils;
import app.ui.binding.FrameTitleBinding;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

    public Context context;
    public List<String> items;

    public StringListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        ScreenUtils.closeAdapt(context.getResources());
        // RecyclerView binds only positions below getItemCount, which is 0 while items is null, so
        // items is non-null whenever this runs.
        String dataItem = this.items.get(position);
        holder.binding.titleText.setText(dataItem);
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, as RecyclerView attaches the holder's view itself.
        FrameTitleBinding binding = FrameTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {

        public FrameTitleBinding binding;

        public StringViewHolder(FrameTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

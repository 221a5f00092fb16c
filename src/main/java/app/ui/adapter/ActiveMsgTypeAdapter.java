/*
 * Shows a single-choice list of message types, each with an icon looked up by drawable name, a
 * title and a checked or unchecked mark. The selection is kept as a type value in selectedType,
 * not as a row position. Tapping a row updates that value, redraws every row and then notifies the
 * optional listener with the row position and type.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.ActiveMsgType;

import app.ui.binding.ActiveMsgTypeAdapterBinding;

import util.PackageUtils;

import java.util.List;

public class ActiveMsgTypeAdapter extends RecyclerView.Adapter<ActiveMsgTypeAdapter.TypeViewHolder> {
    public List<ActiveMsgType> types;
    public Context ctx;
    public OnTypeClickListener listener;
    /**
     * Compared with each item's getType(), so 0 marks whichever items have type 0, and no item at
     * all if none does.
     */
    public int selectedType = 0;

    public ActiveMsgTypeAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActiveMsgTypeAdapterBinding binding = ActiveMsgTypeAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        ActiveMsgType type = types.get(position);
        // Looks up the icon by its name among drawables of the app's package; getIdentifier
        // returns 0 when no drawable has that name.
        int resId = ctx.getResources().getIdentifier(type.getIcon(), "drawable", PackageUtils.getPackageName());
        holder.binding.icon.setImageResource(resId);
        holder.binding.title.setText(type.getTitle());
        // Both branches set the mark because recycled holders would otherwise keep the previous
        // row's image.
        if (selectedType == type.getType()) {
            holder.binding.check.setImageResource(R.drawable.ic_selected);
        } else {
            holder.binding.check.setImageResource(R.drawable.ic_unselected);
        }
        // The position is the one from this bind and is passed on to the listener unchanged.
        holder.binding.getRoot().setOnClickListener(v -> onTypeClick(type, position, v));
    }

    private void onTypeClick(ActiveMsgType type, int position, View v) {
        // notifyDataSetChanged rebinds every row so the previously checked row loses its mark; the
        // listener runs only after the new state is stored.
        selectedType = type.getType();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTypeClick(position, type);
        }
    }

    public void setTypes(List<ActiveMsgType> types) {
        this.types = types;
    }

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    public static interface OnTypeClickListener {
        public void onTypeClick(int position, ActiveMsgType msg);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public ActiveMsgTypeAdapterBinding binding;

        public TypeViewHolder(ActiveMsgTypeAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

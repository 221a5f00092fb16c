/*
 * Binds PaintingWork rows with an icon, a name and the update time formatted as yyyy-MM-dd. The
 * open button shows only when editMode is 1, while the delete button is always wired. Both buttons
 * report the row to a PaintingWorkActionListener. setWorks and setEditMode only assign fields, so
 * the caller must request a rebind to show a change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.PaintingWork;

import app.ui.binding.PaintingWorkItemBinding;
import common.util.DateUtils;

import java.util.List;

public class PaintingWorkAdapter extends RecyclerView.Adapter<PaintingWorkAdapter.PaintingWorkHolder> {

    public Context context;
    public List<PaintingWork> works;

    public PaintingWorkActionListener listener;

    /**
     * 1, the default, shows the open button; any other value hides it.
     */
    public int editMode = 1;

    public PaintingWorkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PaintingWorkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PaintingWorkItemBinding b = PaintingWorkItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PaintingWorkHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull PaintingWorkHolder holder, int position) {
        PaintingWork work = works.get(position);
        Glide.with(context).load(work.getIcon()).into(holder.binding.icon);
        holder.binding.name.setText(work.getName());
        // The update time goes through DateUtils with the yyyy-MM-dd pattern.
        holder.binding.time.setText(DateUtils.format(work.getTimeUpdate(), "yyyy-MM-dd"));

        // Both branches set visibility, so a reused holder follows the current mode.
        if (editMode == 1) {
            holder.binding.openButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.openButton.setVisibility(View.GONE);
        }

        // Both listeners are set on every bind and capture the position at that moment; neither is
        // called when no listener has been set.
        holder.binding.openButton.setOnClickListener(v -> onWorkClick(position, work, v));
        holder.binding.deleteButton.setOnClickListener(v -> onWorkDelete(position, work, v));
    }

    private void onWorkClick(int position, PaintingWork work, View v) {
        if (listener != null) {
            listener.onWorkOpen(position, work);
        }
    }

    private void onWorkDelete(int position, PaintingWork work, View v) {
        if (listener != null) {
            listener.delete(position, work);
        }
    }

    @Override
    public int getItemCount() {
        return works == null ? 0 : works.size();
    }

    public void setWorks(List<PaintingWork> works) {
        this.works = works;
    }

    public void setOnWorkListener(PaintingWorkActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public class PaintingWorkHolder extends RecyclerView.ViewHolder {

        public PaintingWorkItemBinding binding;

        public PaintingWorkHolder(@NonNull PaintingWorkItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * onWorkOpen is triggered by the open button and delete by the delete button, each with the
     * bind-time position.
     */
    public interface PaintingWorkActionListener {
        void onWorkOpen(int position, PaintingWork work);
        void delete(int position, PaintingWork work);
    }
}

/*
 * Lists present records, each with the sender's circular avatar, name and gift info. Tapping the
 * row opens the sender's profile. Tapping the gift button builds an Author from the record's
 * sender fields and passes it to a new SelectGiftDialog under the key data. Records are stored by
 * reference, and a null list shows no rows.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.PresentRecord;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.view.SelectGiftDialog;

import app.ui.binding.PresentRecordAdapterBinding;

import java.util.List;

public class PresentRecordAdapter extends RecyclerView.Adapter<PresentRecordAdapter.RecordViewHolder> {
    public List<PresentRecord> records;
    public Context ctx;

    public PresentRecordAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PresentRecordAdapterBinding binding = PresentRecordAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        PresentRecord record = records.get(position);
        // This load targets the ImageView itself, so Glide cancels an earlier request on the same
        // view when a recycled holder is bound again.
        Glide.with(ctx).asBitmap().load(record.getSenderAvatar()).placeholder(R.drawable.app_circle_background).
                fitCenter().
                into(new BitmapImageViewTarget(holder.binding.avatar) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Nothing is set once the screen is destroyed; ctx must be an Activity for
                        // this cast.
                        if(((Activity)ctx).isDestroyed()){
                            return;
                        }
                        // A null bitmap is passed to the superclass, which sets the view's bitmap
                        // to null instead of building a rounded drawable from nothing.
                        if (resource == null) {
                            super.setResource(null);
                            return;
                        }
                        final RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.binding.avatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
        holder.binding.name.setText(record.getSenderName());
        holder.binding.giftInfo.setText(record.getGiftInfo());
        // Both listeners capture this bind's record, so they are set again on every bind to follow
        // recycled rows.
        holder.binding.giftButton.setOnClickListener(v->openGiftDialog(record,v));
        holder.itemView.setOnClickListener(v->openSenderProfile(record,v));
    }

    private void openSenderProfile(PresentRecord record, View v) {
        UserActivity.start(ctx,record.getSenderUid());
    }

    /**
     * A new dialog is built on every tap, and the Author carries only avatar, id and nickname
     * copied from the record.
     */
    private void openGiftDialog(PresentRecord record, View v) {
        SelectGiftDialog dialog = new SelectGiftDialog();
        Bundle bundle = new Bundle();
        Author author = new Author();
        author.setAvatar(record.getSenderAvatar());
        author.setId(record.getSenderUid());
        author.setNickname(record.getSenderName());
        // putSerializable takes a Serializable, so Author has to implement it for this call to
        // compile.
        bundle.putSerializable("data", author);
        dialog.setArguments(bundle);
        dialog.show(ctx);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setRecords(List<PresentRecord> records) {
        this.records = records;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public PresentRecordAdapterBinding binding;

        public RecordViewHolder(PresentRecordAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

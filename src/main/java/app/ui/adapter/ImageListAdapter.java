/*
 * A BaseAdapter that shows image URLs as circular thumbnails in an AdapterView, with a check mark
 * on the selected URL. getView inflates a layout only when no recycled view is supplied, and it
 * keeps an ImageViewHolder in the view's tag for reuse. Glide loads each URL as a bitmap, and the
 * target turns it into a circular drawable. A click is passed to ItemClickListener with the view,
 * the URL and the position. setItems, setSelectedItem and setListener only store values, so the
 * caller must call notifyDataSetChanged after them.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import common.util.ScreenUtils;
import app.ui.binding.ImageItemBinding;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    public ItemClickListener listener;
    public Context context;
    public List<String> items;
    /**
     * Compared with equals against each URL; null means no row shows the check mark.
     */
    public String selectedItem;

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A click is dropped silently when no listener is set.
     */
    private void dispatchClick(String item, int position, View view) {
        if(this.listener != null) {
            this.listener.onItemClick(view, item, position);
        }
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public String getItem(int position) {
        // Unlike getCount, this does not check items for null.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemBinding binding;
        ImageViewHolder holder;
        // A new view gets a holder stored in its tag, so a later call that receives this view as
        // convertView can reach the same bindings through getTag.
        if(convertView == null) {
            binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImageViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            // From here on every view access goes through holder.binding, which both branches
            // provide.
            binding = null;
            holder = (ImageViewHolder) convertView.getTag();
        }

        ScreenUtils.closeAdapt(this.context.getResources());

        String dataItem = this.items.get(position);
        // Glide shows the placeholder drawable until the bitmap arrives and scales it with
        // fitCenter.
        Glide.with(this.context).asBitmap().load(dataItem).placeholder(2131231078)
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.binding.image) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The cast requires the adapter to be built with an Activity context. The
                        // early return avoids touching views once that activity is destroyed.
                        if(((Activity)contextOf(ImageListAdapter.this)).isDestroyed()) {
                            return;
                        }
                        // This override does not call super, so the raw bitmap is never set; only
                        // the circular drawable built here reaches the ImageView.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(contextOf(ImageListAdapter.this).getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.binding.image.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // Both branches set the visibility so a recycled view does not keep the check mark of its
        // earlier item.
        if(dataItem.equals(this.selectedItem)) {
            holder.binding.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.binding.checkMark.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            this.dispatchClick(dataItem, position, v);
        });
        return convertView;
    }

    /**
     * Gives the anonymous Glide target the adapter's context.
     */
    public static Context contextOf(ImageListAdapter adapter) {
        return adapter.context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelectedItem(String url) {
        this.selectedItem = url;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageItemBinding binding;

        public ImageViewHolder(ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, String url, int position);
    }
}

/*
 * Shows a list of image URL strings as one image row per entry, handing each URL, the row's image
 * view and the adapter's context to ImageLoader.loadImage. The list is set with setItems and read
 * directly on each bind; a null list yields no rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.secure.ImageLoader;
import app.ui.binding.ImageItemBinding;

import java.util.List;

public class ImageUrlAdapter extends RecyclerView.Adapter<ImageUrlAdapter.ImageViewHolder> {

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageItemBinding binding;

        public ImageViewHolder(@NonNull ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;

    public List<String> items;

    public ImageUrlAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The URL is read on every bind, so a recycled row is always passed the URL for its
        // current position.
        String url = items.get(position);
        ImageLoader.loadImage(context, holder.binding.image, url);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ImageViewHolder(binding);
    }
}

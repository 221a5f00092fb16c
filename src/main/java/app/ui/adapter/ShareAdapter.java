/*
 * Feeds share targets to an AdapterView through the BaseAdapter API, reusing row views through a
 * holder stored in each view's tag. Each row looks up its icon by drawable name at runtime and
 * forwards taps to an optional listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralretro.gm.dress.entity.Share;

import util.PackageUtils;

import app.ui.binding.ShareItemBinding;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    public Context context;
    public List<Share> shares;
    public OnShareClickListener clickListener;

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return shares == null ? 0 : shares.size();
    }

    @Override
    public Object getItem(int position) {
        return shares.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from each Share's own id, not from its position.
        return shares.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder stored as the tag; a reused view returns the holder saved when it was built.
        if (convertView == null) {
            ShareItemBinding binding = ShareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ShareViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder)convertView.getTag();
        }

        final Share share = shares.get(position);
        // getIdentifier looks up a drawable named by share.getIcon() in the app's package and
        // returns 0 when no drawable has that name.
        int resId = context.getResources().getIdentifier(share.getIcon(), "drawable", PackageUtils.getPackageName());

        holder.binding.icon.setImageResource(resId);
        holder.binding.name.setText(share.getName());
        // The listener is set again on each call so a reused row reports the share bound now.
        holder.binding.getRoot().setOnClickListener((v)-> {
            onShareClick(share, v);
        });

        return convertView;
    }

    private void onShareClick(Share share, View view) {
        // Taps are ignored while no listener is set.
        if (clickListener != null) {
            clickListener.onShareClick(share);
        }
    }

    public void setOnShareClickListener(OnShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShares(List<Share> shares) {
        this.shares = shares;
    }

    public interface OnShareClickListener {
        void onShareClick(Share shareItem);
    }

    public class ShareViewHolder {
        public ShareItemBinding binding;

        public ShareViewHolder(ShareItemBinding binding) {
            this.binding = binding;
        }
    }
}

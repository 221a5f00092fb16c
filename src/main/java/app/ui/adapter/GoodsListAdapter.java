/*
 * Shows a list of Goods, each with a poster and a claim button taken from its GoodsCard, and
 * reports taps on either the row or the button through OnGoodsClickListener. The host supplies the
 * list with setGoods and the listener with setOnGoodsClickListener; neither setter notifies the
 * RecyclerView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.Goods;
import com.ralretro.gm.dress.entity.GoodsCard;

import app.ui.binding.ItemGoodsBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    public Context context;
    /**
     * Null counts as empty in getItemCount, while onBindViewHolder indexes the list directly.
     */
    public List<Goods> goods;

    public OnGoodsClickListener listener;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each row's position is reported as its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemGoodsBinding binding;
        binding = ItemGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        GoodsViewHolder viewHolder = new GoodsViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder viewHolder, int position) {

        Goods goods2 = goods.get(position);
        GoodsCard goodsCard = goods2.getGoodsCard();
        // With a null card, the poster and button label are cleared.
        if (goodsCard != null) {
            ImageLoader.loadImage(context, viewHolder.binding.ivPoster, goodsCard.getPoster());

            // A claimed card shows a formatted string resource filled with getLetCount; any other
            // card shows a fixed string resource.
            if (goodsCard.isGot()) {
                viewHolder.binding.btnGet.setText(String.format(context.getString(2131755210), goodsCard.getLetCount()));
            } else {
                viewHolder.binding.btnGet.setText(context.getString(2131755107));
            }

        } else {
            Glide.with(context).clear(viewHolder.binding.ivPoster);
            viewHolder.binding.btnGet.setText("");
        }

        // Row taps and button taps both go to onGoodsClick with the same position and Goods, so
        // the listener cannot tell them apart.
        viewHolder.itemView.setOnClickListener((view) -> {
            onGoodsItemClick(position, goods2, view);
        });

        viewHolder.binding.btnGet.setOnClickListener((view) -> {
            onGoodsButtonClick(position, goods2, view);
        });


    }

    /**
     * Does nothing while no listener is set.
     */
    private void onGoodsButtonClick(int position, Goods goods, View view) {
        if (listener != null) {
            listener.onGoodsClick(position, goods);
        }
    }

    private void onGoodsItemClick(int position, Goods goods, View view) {
        if (listener != null) {
            listener.onGoodsClick(position, goods);
        }
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public ItemGoodsBinding binding;

        public GoodsViewHolder(ItemGoodsBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

    }

    public interface OnGoodsClickListener {


        void onGoodsClick(int position, Goods goods);

    }

}

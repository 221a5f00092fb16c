/*
 * Feeds a list-style view of goods through the classic BaseAdapter pattern: getView inflates a
 * GoodsItemBinding once per row view, stores a holder in the view's tag, and rebinds recycled
 * views from it. Each bind loads the tag and main icons through ImageLoader, fills the labels and
 * price, then styles the background, price button and badge from the item's type and its goods
 * card. Both the row and its price text report taps to the single OnGoodsClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Goods;
import com.ralretro.gm.dress.entity.GoodsCard;

import com.blankj.utilcode.util.StringUtils;
import app.ui.binding.GoodsItemBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    public Context context;
    public List<Goods> goods;
    public OnGoodsClickListener listener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final copy of position, captured by the click lambdas below.
        final int postion2 = position;
        final Goods item = goods.get(position);

        GoodsViewHolder holder;
        if (convertView == null) {
            GoodsItemBinding view = GoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new GoodsViewHolder(view);
            convertView = view.getRoot();
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // Cleared before loading, so the previous item's drawable is gone from a recycled view
        // before the new load starts.
        holder.binding.tagIconView.setImageDrawable(null);
        ImageLoader.loadImage(context, holder.binding.tagIconView, item.getTagIcon());
        ImageLoader.loadImage(context, holder.binding.iconView, item.getIcon());
        holder.binding.mediumLabelText.setText(item.getMediumLabel());

        // When StringUtils.isEmpty holds for the gift label, the gift row is hidden; otherwise it shows the
        // label.
        if (StringUtils.isEmpty(item.getGiftLabel())) {
            holder.binding.giftLayout.setVisibility(View.GONE);
        } else {
            holder.binding.giftText.setText(item.getGiftLabel());
            holder.binding.giftLayout.setVisibility(View.VISIBLE);
        }

        // The money label is the default price text; only the type 2 branch with the card got
        // replaces it below.
        holder.binding.priceText.setText(item.getMoneyLabel());

        GoodsCard goodsCard = item.getGoodsCard();
        if (goodsCard != null) {
            // There are four outcomes. Type 2 with the card got shows the let count on a
            // small-radius yellow button with the badge. Type 2 without it uses the top background
            // and hides the badge. Any other type with a card shows the badge, and no card hides
            // it. Each branch sets every styled property, so recycled views carry nothing over.
            if (item.getType() == 2 && goodsCard.isGot()) {
                holder.binding.getRoot().setBackgroundResource(R.drawable.dialog_white_alpha_radius_4);
                // The card's let count fills the format from goods_card_let_label through
                // String.format.
                holder.binding.priceText.setText(String.format(context.getString(R.string.goods_card_let_label), goodsCard.getLetCount()));
                holder.binding.priceText.setBackgroundResource(R.drawable.button_yellow_radius_2);
                holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.text_grown));
                holder.binding.badgeView.setVisibility(View.VISIBLE);
            } else if (item.getType() == 2 && !goodsCard.isGot()) {
                holder.binding.getRoot().setBackgroundResource(R.drawable.dress_goods_item_top_bg);
                holder.binding.priceText.setBackgroundResource(R.drawable.button_yellow_radius_15);
                holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.primary_text));
                holder.binding.badgeView.setVisibility(View.GONE);
            } else {
                holder.binding.getRoot().setBackgroundResource(R.drawable.dialog_white_alpha_radius_4);
                holder.binding.priceText.setBackgroundResource(R.drawable.button_yellow_radius_15);
                holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.primary_text));
                holder.binding.badgeView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.getRoot().setBackgroundResource(R.drawable.dialog_white_alpha_radius_4);
            holder.binding.priceText.setBackgroundResource(R.drawable.button_yellow_radius_15);
            holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.primary_text));
            holder.binding.badgeView.setVisibility(View.GONE);
        }

        holder.binding.getRoot().setOnClickListener(view -> GoodsAdapter.this.onItemClick(postion2, item, view));
        // Both handlers forward to the same onSelect call, so the listener cannot tell a row tap
        // from a price tap.
        holder.binding.priceText.setOnClickListener(view -> GoodsAdapter.this.onItemButtonClick(postion2, item, view));

        return convertView;
    }

    private void onItemClick(int position, Goods item, View view) {
        if (this.listener != null) {
            this.listener.onSelect(position, item);
        }
    }

    private void onItemButtonClick(int position, Goods item, View view) {
        if (this.listener != null) {
            this.listener.onSelect(position, item);
        }
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public void setListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Plain holder kept in the convert view's tag; the binding gives direct access to the row's
     * child views on every rebind.
     */
    public class GoodsViewHolder {

        public GoodsItemBinding binding;

        public GoodsViewHolder(GoodsItemBinding view) {
            this.binding = view;
        }
    }

    public interface OnGoodsClickListener {
        void onSelect(int position, Goods goods);
    }
}

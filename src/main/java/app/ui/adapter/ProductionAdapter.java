/*
 * Lists productions, each with a background image, a foreground image and a pinned tag. Type 2
 * loads its image into the background view and clears the foreground view. Every other type loads
 * an optional background image and puts its image in the foreground view. The pinned tag shows
 * when isStickTop is true, and a row tap sends only the position to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Production;

import com.blankj.utilcode.util.StringUtils;

import app.ui.binding.ProductionItemBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class ProductionAdapter extends RecyclerView.Adapter<ProductionAdapter.ProductionViewHolder> {

    public Context context;
    public List<Production> productions;
    public ProductionClickListener listener;

    public ProductionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ProductionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ProductionItemBinding binding = ProductionItemBinding.inflate(inflater, parent, false);
        return new ProductionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductionViewHolder holder, int position) {
        // Reads the list directly, which relies on setProductions having supplied it; getItemCount
        // reports zero while it is null.
        Production production = productions.get(position);
        
        // 根据作品类型设置图片
        if (production.getProductionType() == 2) {
            // Type 2 uses getImg for the background view and does not read bgImg.
            ImageLoader.loadImage(context, holder.binding.backgroundImage, production.getImg());
            // 清除第二张图片
            holder.binding.image.setImageDrawable(null);
        } else {
            String bgImg = production.getBgImg();
            // When StringUtils.isEmpty(bgImg) is true the background is cleared, so a reused holder drops the
            // previous row's image.
            if (StringUtils.isEmpty(bgImg)) {
                holder.binding.backgroundImage.setImageDrawable(null);
            } else {
                ImageLoader.loadImage(context, holder.binding.backgroundImage, bgImg);
            }
            
            ImageLoader.loadImage(context, holder.binding.image, production.getImg());
        }

        // 设置置顶标签
        if (production.isStickTop()) {
            holder.binding.stickTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.stickTop.setVisibility(View.GONE);
        }

        // 点击事件
        holder.itemView.setOnClickListener(view -> onProductionClick(position, view));
    }

    @Override
    public int getItemCount() {
        return productions == null ? 0 : productions.size();
    }

    public void setProductions(List<Production> productions) {
        this.productions = productions;
    }

    public void setListener(ProductionClickListener listener) {
        this.listener = listener;
    }

    /**
     * The click is dropped when no listener is set.
     */
    private void onProductionClick(int position, View view) {
        if (listener != null) {
            listener.onProductionSelected(position);
        }
    }

    public interface ProductionClickListener {
        void onProductionSelected(int position);
    }

    public class ProductionViewHolder extends RecyclerView.ViewHolder {
        public ProductionItemBinding binding;

        public ProductionViewHolder(ProductionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds a list of blog posts into RecyclerView rows and, when ads are switched on, mixes in ad
 * rows picked at random from a supplied list of ByteDance native express ads. The caller sets the
 * blogs, group type, ad flag and ad list through setters that only store the references, so the
 * owner must refresh the adapter after each change. getItemCount and onBindViewHolder share one
 * position scheme: with ads on, every fourth adapter position is an ad slot and the other
 * positions map back to blog indexes. bindAd wires the ad's render, dislike and download callbacks
 * to the row's ad container.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;

import common.util.ArrayUtil;
import common.util.ListUtils;
import common.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.binding.BlogItemBinding;

import java.util.List;
import java.util.Random;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {
    public Context context;
    /**
     * Blog list, indexed after ad slots are removed; null is treated as an empty list.
     */
    public List<Blog> blogs;
    /**
     * Compared with the BlogGroup rank types to pick which counter, icon and colour a row shows.
     */
    public int blogGroupType;
    /**
     * When true, one ad slot is added for every three blogs and every fourth position is reserved
     * for an ad.
     */
    public boolean showAds;
    /**
     * Pool that each ad slot draws from at random, with replacement, so the same ad object can be
     * picked for several slots.
     */
    public List<TTNativeExpressAd> adList;

    public BlogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (blogs == null) {
            return itemCount;
        }
        if (showAds) {
            // Integer division adds one ad slot per full group of three blogs: 9 blogs give 9 + 3
            // = 12 positions with ad slots at 3, 7 and 11, while 2 blogs give 2 positions and no
            // ad.
            itemCount = blogs.size() + blogs.size() / 3;
        } else {
            itemCount = blogs.size();
        }
        return itemCount;
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BlogItemBinding binding = BlogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BlogViewHolder viewHolder = new BlogViewHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        // 开启广告时每第四个位置为广告位
        if (showAds && (position + 1) % 4==0) {
            // Both containers are hidden first so a recycled row shows nothing until the ad
            // reports a successful render, which makes the ad container visible. If the ad list is
            // null or empty, the slot falls through and is bound as a blog instead.
            holder.binding.blogContainer.setVisibility(View.GONE);
            holder.binding.adContainer.setVisibility(View.GONE);
            if (ListUtils.isNotEmpty(adList)) {
                Random random = new Random();
                // nextInt returns an index in 0..size-1, so a new random ad is chosen each time
                // the slot is bound again, including when it scrolls back into view.
                int n = random.nextInt(adList.size());
                TTNativeExpressAd ad = adList.get(n);
                // Render is started before bindAd attaches the listeners; the rendered view
                // reaches the row only through onRenderSuccess.
                ad.render();
                bindAd(ad, holder.binding);
                return;
            }
        }
        // Resets a recycled holder that last showed an ad.
        holder.binding.adContainer.setVisibility(View.GONE);
        holder.binding.blogContainer.setVisibility(View.VISIBLE);
        if (showAds) {
            // 扣除前面广告位占用的位置
            position -= (position + 1) / 4;
        }

        // With ads on, the shift maps position 4 to blog 3 and position 10 to blog 8, skipping ad
        // slots 3 and 7. For example, with 9 blogs the last non-ad position, 10, gives index 8,
        // the last blog, so no index reaches blogs.size().
        Blog blog = blogs.get(position);
        Author author = blog.getAuthor();

        ScreenUtils.getScreenWidth(context.getResources());
        if (author != null) {
            // The avatar loads into a custom target so it can be drawn as a circle. Without an
            // author the avatar and nickname are cleared.
            Glide.with(context)
                    .asBitmap()
                    .load(author.getAvatar())
                    .placeholder(2131231078)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(holder.binding.avatar) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The cast requires the adapter's context to be an Activity; a load
                            // that finishes after the Activity is destroyed is dropped instead of
                            // touching its views.
                            Activity activity = (Activity) context;
                            if (activity.isDestroyed()) {
                                return;
                            }
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // setCircular crops the avatar bitmap to a circle.
                            roundedBitmapDrawable.setCircular(true);
                            holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                        }
                    });

            holder.binding.nickname.setText(author.getNickname());
        } else {
            // Clearing cancels any avatar load still pending on this recycled view, so a previous
            // author's image cannot land on it later.
            Glide.with(context).clear(holder.binding.avatar);
            holder.binding.avatar.setImageResource(2131231078);
            holder.binding.nickname.setText("");
        }

        // Empty content hides the text; otherwise the text gets 4 lines when the post has no
        // images and 2 when it has one.
        if (StringUtils.isEmpty(blog.getContent())) {
            holder.binding.content.setVisibility(View.GONE);
        } else {
            holder.binding.content.setText(blog.getContent());
            holder.binding.content.setVisibility(View.VISIBLE);

            if (ArrayUtil.isEmpty(blog.getImages())) {
                holder.binding.content.setMaxLines(4);
            } else {
                holder.binding.content.setMaxLines(2);
            }
        }


        // Only the first image of the post is shown; with no images the image view is hidden.
        if (!ArrayUtil.isEmpty(blog.getImages())) {
            holder.binding.image.setVisibility(View.VISIBLE);
            // thumbnail(0.30f) first shows a copy at 30% of the full size while the full bitmap
            // loads.
            Glide.with(context)
                    .asBitmap()
                    .thumbnail(0.30f)
                    .load(blog.getImages()[0])
                    .into(holder.binding.image)
            ;
            Glide.with(context)
                    .asBitmap()
                    .thumbnail(0.30f)
                    .load(blog.getImages()[0])
                    .fitCenter()
                    .into(new BitmapImageViewTarget(holder.binding.image) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Activity activity = (Activity) context;
                            if (activity.isDestroyed()) {
                                return;
                            }
                            // Unlike the avatar, the post image is wrapped without setCircular, so
                            // it keeps its own shape.
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);

                            holder.binding.image.setImageDrawable(roundedBitmapDrawable);
                        }
                    })
                    ;
        } else {
            holder.binding.image.setVisibility(View.GONE);
        }

        // The group type selects the counter: comment-ranked groups show the comment count,
        // copy-ranked groups show getCountFittingCopy, and any other type falls back to the praise
        // count.
        if (blogGroupType == BlogGroup.BlogGroupType.RANK_COMMENT.type) {
            holder.binding.countIcon.setImageResource(2131231124);
            holder.binding.countText.setText(String.valueOf(blog.getCountComment()));
            holder.binding.countText.setTextColor(context.getResources().getColor(2131099952));

        } else if (blogGroupType == BlogGroup.BlogGroupType.RANK_COPY.type){
            holder.binding.countIcon.setImageResource(2131231128);
            holder.binding.countText.setText(String.valueOf(blog.getCountFittingCopy()));
            holder.binding.countText.setTextColor(context.getResources().getColor(2131099953));
        } else {
            holder.binding.countIcon.setImageResource(2131231086);
            holder.binding.countText.setText(String.valueOf(blog.getCountPraise()));
            holder.binding.countText.setTextColor(context.getResources().getColor(2131099729));

        }

        // The listener is replaced on each bind so a click opens the blog bound now, not one from
        // an earlier use of the holder.
        holder.itemView.setOnClickListener((v)-> {
            openBlogDetail(blog, v);
        });

    }

    /**
     * Installs the ad's callbacks so its rendered view is moved into this row's ad container;
     * onBindViewHolder calls it right after render.
     */
    public final void bindAd(TTNativeExpressAd ad, BlogItemBinding binding) {
        // 监听广告生命周期
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // 广告被点击

            }
            @Override
            public void onAdShow(View view, int type) {
                // 广告显示

            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                // 渲染失败

            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 渲染成功
                binding.adContainer.removeAllViews();
                binding.adContainer.setVisibility(View.VISIBLE);
                // A View can have only one parent, and because one ad can be picked for several
                // slots its view may already sit in another row, so it is detached first or
                // addView would throw.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                binding.adContainer.addView(view);
            }
        });

        // 监听Dislike按钮
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }
            @Override
            public void onSelected(int i, String s, boolean b) {
                binding.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }
        });

        // The download listener is attached only to ads whose interaction type is a download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        } else {
            // 监听下载回调
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes,
                                             String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes,
                                             String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }
            });
        }
    }

    /**
     * The clicked view is not used; only the blog is passed to the detail screen.
     */
    private void openBlogDetail(Blog blog, View view) {
        BlogDetailActivity.start(context, blog);
    }

    public void setBlogGroupType(int blogGroupType) {
        this.blogGroupType = blogGroupType;
    }

    /**
     * Stores the list without copying it or notifying the RecyclerView, so new data shows only
     * after the owner refreshes.
     */
    public void setBlogs(List<Blog> blogs) {
        this.blogs = blogs;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public void setAds(List<TTNativeExpressAd> adList) { this.adList = adList; }

    public class BlogViewHolder extends RecyclerView.ViewHolder {
        /**
         * One binding holds both the blog container and the ad container, so the same holder type
         * serves blog rows and ad rows.
         */
        public BlogItemBinding binding;

        public BlogViewHolder(BlogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}

/*
 * Shows blogs grouped by the day they were created. setBlogs sorts the list into an
 * insertion-ordered map keyed by a yyyy-MM-dd string. Each outer row binds one day's title and a
 * nested vertical list run by a new BlogListAdapter. Callbacks from the nested adapter go to the
 * single OnBlogActionListener set here, some under different method names. When showHeaderAction
 * is set, the first row also shows an add button that opens AddBlogActivity. setBlogs calls no
 * notify method, so callers must refresh the RecyclerView themselves.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.ui.activity.AddBlogActivity;

import app.ui.binding.BlogGroupItemBinding;

import common.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BlogAdapter2 extends RecyclerView.Adapter<BlogAdapter2.BlogGroupViewHolder> {

    public Context context;
    /**
     * Keys are day strings in the order they first appear in the input, so group order follows the
     * input list and is not a date sort. Example: blogs from day A, day B, day A give keys A then
     * B, holding two blogs and one blog.
     */
    public LinkedHashMap<String, List<Blog>> dateGroups = new LinkedHashMap<>();
    public OnBlogActionListener selectedListener;
    /**
     * When true, only the row at position 0 shows the add button. It is read at bind time, so a
     * change only affects rows bound afterwards.
     */
    public boolean showHeaderAction = false;

    public BlogAdapter2(Context context) {
        this.context = context;
    }

    public void setListener(OnBlogActionListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setShowHeaderAction(boolean showHeaderAction) {
        this.showHeaderAction = showHeaderAction;
    }

    private void launchAddBlog(View v) {
        AddBlogActivity.launch(context);
    }

    @Override
    public BlogGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BlogGroupItemBinding itemBinding = BlogGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BlogGroupViewHolder viewHolder = new BlogGroupViewHolder(itemBinding);
        return viewHolder;
    }

    /**
     * Rebuilds the groups from scratch. The map is cleared first so that repeated calls don't
     * append to the old days. Blogs keep their input order within each day, and an empty list
     * gives zero groups.
     */
    public void setBlogs(List<Blog> blogs) {
        this.dateGroups.clear();

        for (Blog blog : blogs) {
            final String dateKey = DateUtils.format(blog.getTimeCreate(), "yyyy-MM-dd");
            if (this.dateGroups.containsKey(dateKey)) {
                List<Blog> blogList = this.dateGroups.get(dateKey);
                blogList.add(blog);
            } else {
                List<Blog> blogList = new ArrayList<>();
                blogList.add(blog);
                this.dateGroups.put(dateKey, blogList);
            }
        }
    }

    @Override
    public void onBindViewHolder(BlogAdapter2.BlogGroupViewHolder holder, int position) {
        // Position maps to the position-th key in insertion order. toArray copies every key on
        // each bind, so the cost grows with the number of day groups.
        String groupTitle = (String) this.dateGroups.keySet().toArray()[position];
        List<Blog> blogList = this.dateGroups.get(groupTitle);
        holder.binding.dateText.setText(groupTitle);

        // Both branches set the visibility because holders are recycled. Without the else, a
        // holder reused from row 0 would keep the button visible at another position.
        if (position == 0 && showHeaderAction) {
            holder.binding.addButton.setVisibility(View.VISIBLE);
            holder.binding.addButton.setOnClickListener(v -> launchAddBlog(v));
        } else {
            holder.binding.addButton.setVisibility(View.GONE);
        }

        // Each bind builds a new inner adapter and layout manager, replacing the ones left on a
        // recycled holder. Follow buttons are hidden in the nested rows.
        BlogListAdapter adapter = new BlogListAdapter(context);
        adapter.setShowFollowButton(false);
        adapter.setBlogs(blogList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.binding.recyclerView.setLayoutManager(layoutManager);
        holder.binding.recyclerView.setAdapter(adapter);

        // Positions passed on are indices within this day's nested list, not within the whole blog
        // list. onDressClick is forwarded as onItemEdit and onPraiseChanged as
        // onItemSelectionChanged, and each forward first checks for a null listener.
        adapter.setOnBlogActionListener(new BlogListAdapter.OnBlogActionListener() {
            @Override
            public void onFollowClick(int position, Blog blog) {
                if (selectedListener != null) {
                    selectedListener.onFollowClick(position, blog);
                }
            }

            @Override
            public void onDressClick(int position, Blog blog) {
                if (selectedListener != null) {
                    selectedListener.onItemEdit(position, blog);
                }
            }

            @Override
            public void onItemClick(int position, Blog blog) {
                if (selectedListener != null) {
                    selectedListener.onItemClick(position, blog);
                }
            }

            @Override
            public void onPraiseChanged(int position, Blog blog, boolean deselected) {
                if (selectedListener != null) {
                    selectedListener.onItemSelectionChanged(position, blog, deselected);
                }
            }

            @Override
            public void onCollectChanged(int position, Blog blog, boolean deselected) {

            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.dateGroups == null)
            return 0;
        return this.dateGroups.size();
    }

    /**
     * Receives actions from any blog row. The position argument is the blog's index within its own
     * day group.
     */
    public interface OnBlogActionListener {
        void onItemClick(int position, Blog blog);

        void onItemEdit(int position, Blog blog);

        void onFollowClick(int position, Blog blog);

        void onItemSelectionChanged(int position, Blog blog, boolean deselected);
    }

    public class BlogGroupViewHolder extends RecyclerView.ViewHolder {
        public BlogGroupItemBinding binding;

        public BlogGroupViewHolder(BlogGroupItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}

package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.sweep.master.app.file.R;

/**
 * A RecyclerView adapter of groups: each group a header row followed by its child rows. Subclasses give the counts,
 * layouts and binding; a header click goes to the listener.
 */
public abstract class ExpandableAdapterBase extends RecyclerView.Adapter<ChildViewHolder> {
    private static final int TYPE_GROUP = 0;
    private final Context context;
    private OnGroupClickListener groupClickListener;

    public interface OnGroupClickListener {
        void onGroupClick(ExpandableAdapterBase adapter, ChildViewHolder holder, int groupPosition);
    }

    public ExpandableAdapterBase(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    public int getGroupType(int groupPosition) {
        return TYPE_GROUP;
    }

    public int getGroupLayoutId(int viewType) {
        return 0;
    }

    public int getChildLayoutId(int viewType) {
        return 0;
    }

    public boolean isGroupSelectable(int groupPosition) {
        return true;
    }

    public boolean isChildSelectable(int groupPosition) {
        return true;
    }

    public boolean isGroupExpandable(int groupPosition) {
        return true;
    }

    public void onBindGroupViewHolder(ChildViewHolder holder, int groupPosition) {
    }

    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition) {
    }

    public void onBindGroupFooter(ChildViewHolder holder, int groupPosition) {
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    public void notifyGroupExpanded(int groupPosition) {
        notifyDataSetChanged();
    }

    public void notifyGroupCollapsed(int groupPosition) {
        notifyDataSetChanged();
    }

    /** The group of a flat position. */
    public int getGroupPosition(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int end = start + 1 + getChildrenCount(group);
            if (position < end) {
                return group;
            }
            start = end;
        }
        return -1;
    }

    /** The child index of a flat position within its group, -1 for the header. */
    public int getChildPosition(int groupPosition, int position) {
        int start = 0;
        for (int group = 0; group < groupPosition; group++) {
            start += 1 + getChildrenCount(group);
        }
        return position - start - 1;
    }

    /** The view type of a flat position: the group's own type for a header, {@code R.integer.aq} for a child. */
    public int getItemType(int position) {
        int group = getGroupPosition(position);
        return getChildPosition(group, position) < 0 ? getGroupType(group) : R.integer.aq;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + getChildrenCount(group);
        }
        return count;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == R.integer.aq ? getChildLayoutId(viewType) : getGroupLayoutId(viewType);
        return new ChildViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        int group = getGroupPosition(position);
        int child = getChildPosition(group, position);
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child);
            return;
        }
        onBindGroupViewHolder(holder, group);
        holder.itemView.setOnClickListener(view -> {
            if (groupClickListener != null) {
                groupClickListener.onGroupClick(this, holder, holder.getAdapterPosition() < 0 ? group
                        : getGroupPosition(holder.getAdapterPosition()));
            }
        });
    }
}

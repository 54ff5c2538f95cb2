package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of items, each bound to a row of one layout, with click and long-click listeners. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    protected final Context context;
    private final int layoutId;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void bindViewHolder(ItemViewHolder holder, T data, int position);

    /** Rows above the items (none here). */
    protected int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int index = position - getHeaderCount();
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition() - getHeaderCount();
            if (onItemClickListener != null && at >= 0) {
                onItemClickListener.onItemClick(v, at, items.get(at));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition() - getHeaderCount();
            return onItemLongClickListener != null && at >= 0
                    && onItemLongClickListener.onItemLongClick(v, at, items.get(at));
        });
        bindViewHolder(holder, items.get(index), index);
    }

    @Override
    public int getItemCount() {
        return items.size() + getHeaderCount();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position + getHeaderCount());
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position + getHeaderCount());
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, int position, T data);
    }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.file.organize.content.ZFileBean;
import com.jaldevex.sweep.master.app.file.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of a list or grid: icon, name, date and size; in the browser's select mode, a check box on each file.
 * A list may carry a header row above the files.
 */
public class FileAdapter extends BaseRecyclerAdapter<ZFileBean> {

    private static final int TYPE_HEADER = 1;

    private View headerView;
    private boolean manageMode;
    private final ArrayList<ZFileBean> selectedFiles = new ArrayList<>();
    private OnFileClickListener onFileClickListener;
    private OnSelectChangeListener onSelectChangeListener;

    public FileAdapter(Context context) {
        this(context, R.layout.item_file_list, new ArrayList<>());
    }

    public FileAdapter(Context context, int layoutRes, List<ZFileBean> files) {
        super(context, layoutRes);
        setItems(files);
        setOnItemClickListener((view, position, file) -> {
            if (onFileClickListener != null) {
                onFileClickListener.onFileClick(view, position, file);
            }
        });
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    @Override
    protected int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new ItemViewHolder(headerView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (position >= getHeaderCount()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void bindViewHolder(ItemViewHolder holder, ZFileBean file, int position) {
        holder.setText(R.id.file_name, file.getFileName());
        TextView info = holder.getView(R.id.file_info);
        if (info != null) {
            info.setText(file.isFile() ? file.getDate() + "  " + file.getSize() : file.getDate());
        }
        ImageView icon = holder.getView(R.id.file_icon);
        if (file.isFile()) {
            FileActionHelper.getInstance().getLoader(file.getFilePath()).displayImage(file.getFilePath(), icon);
        } else {
            icon.setImageResource(R.drawable.ic_folder);
        }
        CheckBox check = holder.getView(R.id.file_check);
        if (check != null) {
            check.setVisibility(manageMode && file.isFile() ? View.VISIBLE : View.GONE);
            check.setChecked(selectedFiles.contains(file));
        }
    }

    public void clearFiles() {
        setItems(new ArrayList<>());
    }

    public ZFileBean getItem(int position) {
        return getItems().get(position);
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        if (!manageMode) {
            selectedFiles.clear();
        }
        notifyDataSetChanged();
    }

    public void toggleSelect(int position, ZFileBean file) {
        boolean selected = !selectedFiles.remove(file);
        if (selected) {
            selectedFiles.add(file);
        }
        notifyItemChanged(position + getHeaderCount());
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onSelectChange(selected, position);
        }
    }

    public ArrayList<ZFileBean> getSelectedFiles() {
        return new ArrayList<>(selectedFiles);
    }

    public void release() {
        selectedFiles.clear();
        onFileClickListener = null;
        onSelectChangeListener = null;
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        this.onFileClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    public interface OnFileClickListener {
        void onFileClick(View view, int position, ZFileBean file);
    }

    public interface OnSelectChangeListener {
        void onSelectChange(boolean selected, int position);
    }
}

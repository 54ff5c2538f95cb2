package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.file.organize.uinew.bean.ListAppBean;
import com.jaldevex.sweep.master.app.file.R;

import java.util.List;

/** The installed apps of a list or grid: icon, name, and (in the list) last update date and size. Shows the caller's list. */
public class AppListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final Context context;
    private final int layoutRes;
    private final List<ListAppBean> apps;

    public AppListAdapter(Context context, int layoutRes, List<ListAppBean> apps) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.apps = apps;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ListAppBean app = apps.get(position);
        holder.setText(R.id.app_name, app.getAppName());
        ((ImageView) holder.getView(R.id.app_icon)).setImageDrawable(app.getIcon());
        TextView info = holder.getView(R.id.app_info);
        if (info != null) {
            info.setText(DateFormat.getDateFormat(context).format(app.getUpdateTime()) + "  "
                    + SizeFormatter.format(app.getSize()));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}

package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.jaldevex.sweep.master.app.file.R
import java.io.File

/** The detail grid of the APK and thumbnail categories: a picture and the size of each file. */
class CleanDetailGridAdapter(context: Context, groups: List<GroupData>, fragmentManager: FragmentManager) :
    CheckableGroupAdapter(context, groups, fragmentManager) {

    override val childLayoutRes: Int
        get() = R.layout.item_clean_detail_grid

    override fun bindChildData(holder: ChildViewHolder, item: ChildItem) {
        Glide.with(context).load(File(item.path)).into(holder.getView(R.id.ew) as ImageView)
        holder.setText(R.id.a9s, SizeFormatter.format(item.size))
    }

    override fun onChildClick(item: ChildItem) {
        ApplicationClearManager.openFile(context, item)
    }
}

package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jaldevex.file.data.largefile.base.BaseLargeFile

/** One LargeFileFragment page per file type, in type order (0 video, 1 image, ...). */
class LargeFilePagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = BaseLargeFile.fileTypes.size

    override fun getItem(position: Int): Fragment = LargeFileFragment.newInstance(BaseLargeFile.fileTypes[position])

    override fun getPageTitle(position: Int): CharSequence = context.getString(LargeFileGroup.nameOf(BaseLargeFile.fileTypes[position]))
}

package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** A tab strip that follows a ViewPager's pages. */
class PagerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    fun setViewPager(viewPager: ViewPager) = setupWithViewPager(viewPager)
}

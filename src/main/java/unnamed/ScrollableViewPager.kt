package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be turned off. */
class ScrollableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onTouchEvent(ev: MotionEvent) = scrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent) = scrollable && super.onInterceptTouchEvent(ev)
}

/*
 * Ties a CommonTabLayout to a ViewPager2. setViewPager installs a fragment adapter, builds tabs
 * from titles and listens for page changes. The setCurrentTab override pushes tab changes back to
 * the pager.
 */
package com.ex.videosdk.veiw.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity

class SlidingTabLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonTabLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setViewPager runs, so earlier tab changes only move the tab.
     */
    private var viewPager: ViewPager2? = null

    fun setViewPager(viewPager: ViewPager2, titles: MutableList<String>, fragment: Fragment, fragments: MutableList<Fragment>) {
        this.viewPager = viewPager
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        // Tab count comes from titles and page count from fragments, so the two lists need the
        // same length to line up.
        setTabData(ArrayList<CustomTabEntity>(titles.map { title ->
            object : CustomTabEntity {
                override fun getTabTitle() = title
                override fun getTabSelectedIcon() = 0
                override fun getTabUnselectedIcon() = 0
            }
        }))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Assigning currentTab calls the override below, and its != check on currentItem
                // stops the pager and the tabs from updating each other in a loop.
                if (currentTab != position) currentTab = position
            }
        })
    }

    override fun setCurrentTab(index: Int) {
        super.setCurrentTab(index)
        viewPager?.let { if (it.currentItem != index) it.currentItem = index }
    }
}

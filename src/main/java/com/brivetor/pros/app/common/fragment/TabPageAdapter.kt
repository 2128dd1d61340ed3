/*
 * Feeds a ViewPager from a list of tab fragments. Any fragment the manager already holds for a
 * position is swapped into the list first, so the list and what the pager shows are the same
 * objects.
 */
package com.brivetor.pros.app.common.fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The main activity's tabs. Tabs the fragment manager restored take the place of the new ones,
 * since the pager shows those.
 */
class TabPageAdapter(
    fragmentManager: FragmentManager,
    private val fragments: ArrayList<BaseFragment<*>>,
    viewPager: ViewPager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    init {
        for (position in fragments.indices) {
            // FragmentPagerAdapter tags its pages in this form, from the pager's id and, by
            // default, the position.
            val restored = fragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:$position")
            if (restored is BaseFragment<*>) fragments[position] = restored
        }
    }

    /**
     * The pager calls this only when no fragment is attached under that position's tag, so
     * restored tabs are not recreated.
     */
    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}

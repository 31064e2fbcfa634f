/*
 * Backs a ViewPager2 with a fragment list set from outside: the item count is the list size, and
 * createFragment returns the stored fragment at that index.
 */
package onboarding2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var fragments: List<Fragment> = emptyList()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun setFragments(pageFragments: List<Fragment>) {
        fragments = pageFragments
    }
}

/*
 * Shows the user's points header (points, a pounds value, a cup image and progress) above two
 * history tabs that swap a points list or an orders list into a container. Callers open the screen
 * through the companion helpers, which put the starting HistoryTab under "extra_history_tab".
 * onCreate reads that tab, builds one tab per HistoryTab, selects the starting one, and only then
 * creates the presenter for it and attaches itself as the view. Tab changes go to the presenter,
 * which calls back showPoints or showOrders and the header setters. The selected tab is saved
 * under the same key, so a recreated screen restores it.
 */
package uk.co.brilevia.costa.costa.features.yourpoints

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import dagger.android.support.DaggerAppCompatActivity

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_your_points.*

import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.common.android.widget.tabs.CostaTabListener
import uk.co.brilevia.costa.costa.common.ui.appbar.AppBarScrollHelper
import uk.co.brilevia.costa.costa.common.ui.appbar.ScrollMode
import uk.co.brilevia.costa.costa.features.yourpoints.orders.list.OrdersFragment
import uk.co.brilevia.costa.costa.features.yourpoints.points.list.PointsFragment

class YourPointsActivity : DaggerAppCompatActivity(), YourPointsPresenter.View, CostaTabListener {

    companion object {

        /**
         * HistoryTab is an enum, so it can be stored as a Serializable extra and read back with
         * getSerializableExtra.
         */
        fun start(context: Context, historyTab: HistoryTab) {
            context.startActivity(Intent(context, YourPointsActivity::class.java).apply {
                putExtra("extra_history_tab", historyTab)
            })
        }

        @JvmStatic
        fun showOrders(context: Context) = start(context, HistoryTab.ORDERS)

        fun showPoints(context: Context) = start(context, HistoryTab.POINTS)

    }

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    @Inject
    lateinit var presenterFactory: YourPointsPresenter.Factory

    private lateinit var presenter: YourPointsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_points)

        toolbarTitle.setText(R.string.your_points)

        pointsProgress.interpolator = interpolator

        AppBarScrollHelper.attach(appBarLayout, pointsWheel, ScrollMode.POINTS)
        AppBarScrollHelper.attach(appBarLayout, cups, ScrollMode.POINTS)

        // Saved state is checked first, so after recreation the last shown tab wins over the
        // launch extra; if neither holds a value, the cast below fails on null.
        val tabSelectedIndex = savedInstanceState?.getSerializable("extra_history_tab")
            ?: intent.getSerializableExtra("extra_history_tab")

        @Suppress("USELESS_CAST")
        val historyTab = tabSelectedIndex as HistoryTab

        tabLayout.apply {
            // Tabs are added in values() order, so a tab's position equals its ordinal;
            // getTabAt(historyTab.ordinal) and onSaveInstanceState both depend on this.
            HistoryTab.values().forEach {
                tabLayout
                    .newTab()
                    .setText(it.titleRes)
                    .setTag(it)
                    .let {
                        tabLayout.addTab(it)
                    }
            }

            this.apply {
                // The listener is only added after this select(), so the first selection does not
                // reach onTabSelected; the presenter learns the starting tab from the factory
                // instead.
                getTabAt(historyTab.ordinal)?.select()
                    ?: throw IllegalArgumentException("This default selected tab must be added")
                addOnTabSelectedListener(this@YourPointsActivity)
            }
        }

        presenter = presenterFactory.create(historyTab)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy() keeps the presenter from calling into a destroyed
        // view.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tag is the HistoryTab set when the tab was built, so this when covers every tab.
        when (tab.tag as HistoryTab) {
            HistoryTab.POINTS -> presenter.onPointsTabSelected()
            HistoryTab.ORDERS -> presenter.onOrdersTabSelected()
        }
    }

    override fun showPoints() {
        val tag = PointsFragment.fragmentTag()
        // An existing fragment with this tag is reused, so one already held by the fragment
        // manager is shown again instead of a new instance being made.
        supportFragmentManager
            .findFragmentByTag(tag)
            .run {
                replaceFragment(this ?: PointsFragment.newInstance(), tag)
            }
    }

    override fun showOrders() {
        val tag = OrdersFragment.fragmentTag()
        supportFragmentManager
            .findFragmentByTag(tag)
            .run {
                replaceFragment(this ?: OrdersFragment.newInstance(), tag)
            }
    }

    override fun setPointsAndPoundsValue(
        pointsValue: Int,
        poundsValue: String,
        cupStartProgress: Float,
        cupEndProgress: Float,
        shouldLoop: Boolean
    ) {
        this@YourPointsActivity.apply {
            points.text = pointsValue.toString()
            pounds.text = poundsValue

            pointsProgress.c(cupStartProgress, cupEndProgress, shouldLoop)
        }
    }

    override fun setCupImage(@DrawableRes drawableRes: Int) {
        this@YourPointsActivity.apply {
            cups.setImageResource(drawableRes)
        }
    }

    override fun setCupMessage(@StringRes stringRes: Int) {
        this@YourPointsActivity.apply {
            cupsMessage.setText(stringRes)
        }
    }

    override fun setLastPointsUpdatedMessage(timeString: String) {
        this@YourPointsActivity.apply {
            updatedLast.text = timeString
        }
    }

    // The back key closes this screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        // finish() runs first for the back key, and every key is still passed on to the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        @Suppress("USELESS_CAST")
        val position = HistoryTab.values().get(tabLayout.selectedTabPosition) as Serializable
        outState.putSerializable("extra_history_tab", position)
        super.onSaveInstanceState(outState)
    }

    /**
     * commitAllowingStateLoss lets the swap go through even after state has been saved, where
     * commit() would throw; each swap is pushed onto the back stack without a name.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) = runOnUiThread {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, tag)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

}

/*
 * A ScrollView whose scrolling can be switched off at runtime through setScrollingEnabled, while
 * it still reports clicks on release. When scrolling is disabled, it neither intercepts touches
 * from its children nor consumes the down event, so the gesture is handled elsewhere. ACTION_UP
 * still calls performClick. Every other action goes to the base ScrollView.
 */
package uk.co.brilevia.costa.costa.features.quavinor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class QuaviNorScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    private var scrollingEnabled = true

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return when {
            // Returning false lets child views keep the gesture instead of the scroll view taking
            // it over.
            !scrollingEnabled -> false
            else -> super.onInterceptTouchEvent(motionEvent)
        }
    }

    /**
     * ACTION_DOWN is consumed only while scrolling is enabled; ACTION_UP always triggers a click
     * and then, while scrolling is enabled, goes to the scroll view as well.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                when {
                    scrollingEnabled -> super.onTouchEvent(motionEvent)
                    else -> false
                }
            }
            MotionEvent.ACTION_UP -> {
                performClick()
                when {
                    scrollingEnabled -> super.onTouchEvent(motionEvent)
                    else -> false
                }
            }
            else -> super.onTouchEvent(motionEvent)
        }
    }

    override fun performClick(): Boolean {
        super.performClick()
        // Returns false whatever the base click handling reported.
        return false
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}

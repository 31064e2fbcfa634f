/*
 * A LinearLayout inflates a loading layout into itself and offers setters that switch its text,
 * background, progress and secondary text views.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding3.LoadingBinding2
import app.resources6.DrawableIds

class BasketIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LoadingBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text is always set, but showCount decides whether it is visible and which background is
     * used: visible over drawableIconI or hidden over drawableIconH.
     */
    fun setLabel(text: String?, showCount: Boolean) {
        binding.messageText.text = text
        if (showCount) {
            binding.messageText.visibility = View.VISIBLE
            binding.overlayLayout.setBackgroundResource(DrawableIds.drawableIconI)
        } else {
            binding.messageText.visibility = View.GONE
            binding.overlayLayout.setBackgroundResource(DrawableIds.drawableIconH)
        }
    }

    /**
     * Shows the progress bar in place of the content; showCount reverses this.
     */
    fun hideCount() {
        binding.contentLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showCount() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    fun setSecondaryLabel(text: String?, visible: Boolean) {
        binding.retryText.text = text
        // The text is set even when it is hidden.
        binding.retryText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows an invite-code field with an icon and a subtitle line that switch between a success look
 * and an error look. setSuccessState and setErrorState each show or hide the icon and subtitle
 * together, and they always rewrite the subtitle's text and colour, so whichever ran last decides
 * the message. The icon image itself comes only from setErrorSuccessIcon.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.resources4.ColorIds
import app.resources6.ResourceIdsSecondary

import app.ui.binding3.InputFieldBinding

class InviteCodeInputValidationView : ConstraintLayout {

    private val binding: InputFieldBinding

    constructor(context: Context, attributes: AttributeSet?) : this(
        context,
        attributes,
        defStyle = 0
    )

    constructor(
        context: Context,
        attributes: AttributeSet?,
        defStyle: Int
    ) : super(context, attributes, defStyle) {
        // Inflates the layout and attaches it to this view in one step, so the binding's views
        // become children here.
        binding = InputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }
    val inviteCodeEdiText: EditText
        get() = binding.editText

    fun applyAllCapsFilter() {
        // Appends to whatever filters the edit text already has by building a new array; each call
        // adds another AllCaps filter.
        binding.editText.filters += InputFilter.AllCaps()
    }

    fun setSuccessState(shouldShowSuccess: Boolean) {
        binding.iconView.visibility = if (shouldShowSuccess) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (shouldShowSuccess) View.VISIBLE else View.GONE
        // The text and colour are set even when hiding, so a later
        // setErrorSuccessTextVisibility(true) displays the success message.
        binding.subtitleText.text = resources.getText(ResourceIdsSecondary.inviteCodeSuccessMessage)
        binding.subtitleText.setTextColor(resources.getColor(ColorIds.successColor, context.theme))
    }

    fun setErrorState(shouldShowError: Boolean) {
        binding.iconView.visibility = if (shouldShowError) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (shouldShowError) View.VISIBLE else View.GONE
        binding.subtitleText.text = resources.getText(ResourceIdsSecondary.inviteCodeErrorMessage)
        binding.subtitleText.setTextColor(resources.getColor(ColorIds.errorColor, context.theme))
    }

    fun setErrorSuccessIcon(@DrawableRes drawable: Int) {
        binding.iconView.setImageResource(drawable)
    }

    fun setErrorSuccessIconVisibility(visible: Boolean) {
        binding.iconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setErrorSuccessTextVisibility(visible: Boolean) {
        binding.subtitleText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInviteCodeEditTextBackground(drawable: Drawable?) {
        binding.editText.background = drawable
    }
}

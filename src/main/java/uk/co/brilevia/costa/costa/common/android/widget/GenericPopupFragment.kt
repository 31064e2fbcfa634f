/*
 * Shows a dialog built from a GenericPopup passed in the fragment arguments, filling an icon,
 * title, body and two button labels, and reports which button was pressed to the hosting context.
 * onCreate reads the popup argument and takes the host as the callback, and onCreateDialog runs
 * after it, so the popup is already known when the layout is bound. The popup's subtype picks the
 * binding path: content popups load their header image through Glide, while default popups use a
 * drawable resource id. Either button dismisses the dialog and then calls onLoaded, with true for
 * the primary button and false for the secondary one.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import analytics3.ScreenState
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import ui.font.FontLoadListener
import com.bumptech.glide.RequestManager
import app.ui.binding3.TextButtonBinding
import app.resources4.DialogImages
import io.noties.markwon.image.glide.GlideImagesPlugin
import javax.inject.Inject
import io.noties.markwon.Markwon
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.coremodule.contentful.GenericPopup

class GenericPopupFragment : BaseDialogFragment() {

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Used in onCreate to track the screen, so it must be injected before onCreate runs; a
     * lateinit read before that throws.
     */
    @Inject
    lateinit var compositeAnalyticsTracker: CompositeAnalyticsTracker

    /**
     * Holds the inflated layout from onCreateDialog until onDestroyView and is null outside that
     * window.
     */
    private var viewBinding: TextButtonBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException if this is read before inflation or after
     * onDestroyView clears viewBinding.
     */
    private val binding: TextButtonBinding
        get() = requireNotNull(viewBinding)

    private lateinit var actionSelectedCallback: FontLoadListener

    /**
     * Stays null when the arguments carry no popup, and then no content is bound.
     */
    private var genericPopup: GenericPopup? = null

    /**
     * Callers must check the subtype first, because each cast throws ClassCastException on any
     * other subtype. Glide shows the placeholder in iconView until the header image has loaded.
     */
    private fun bindContentfulPopup() {
        requestManager.asBitmap()
            .placeholder(DialogImages.imagePlaceholder)
            .load((genericPopup as GenericPopup.ContentfulGenericPopup).headerImage)
            .into(binding.iconView)

        with(binding) {
            titleText.text = (genericPopup as GenericPopup.ContentfulGenericPopup).headerText
            subtitleText.text = (genericPopup as GenericPopup.ContentfulGenericPopup).bodyText
            actionButton.text = (genericPopup as GenericPopup.ContentfulGenericPopup).primaryButtonTitle
            // descriptionText carries the secondary button's title because it is wired as the
            // secondary button in onCreateDialog.
            descriptionText.text = (genericPopup as GenericPopup.ContentfulGenericPopup).secondaryButtonTitle
        }
    }

    /**
     * headerImage is passed to ContextCompat.getDrawable, so it is a drawable resource id here. If
     * context is null, the icon gets a null drawable and shows nothing.
     */
    private fun bindDefaultPopup() {
        with(binding) {
            iconView.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        (genericPopup as GenericPopup.DefaultGenericPopup).headerImage
                    )
                }
            )
            titleText.text = (genericPopup as GenericPopup.DefaultGenericPopup).headerText
            subtitleText.text = (genericPopup as GenericPopup.DefaultGenericPopup).bodyText
            actionButton.text = (genericPopup as GenericPopup.DefaultGenericPopup).primaryButtonTitle
            descriptionText.text = (genericPopup as GenericPopup.DefaultGenericPopup).secondaryButtonTitle
        }
    }

    /**
     * The dialog is dismissed before the host is told, so the host reacts with the popup already
     * closing.
     */
    private fun onPrimaryButtonClicked(view: View) {
        dismiss()
        actionSelectedCallback.onLoaded(true)
    }

    private fun onSecondaryButtonClicked(view: View) {
        dismiss()
        actionSelectedCallback.onLoaded(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TextButtonBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
            .setView(binding.root)

        // A null popup skips binding and leaves the layout's defaults, but both buttons are still
        // wired below.
        genericPopup?.let {
            when (it) {
                is GenericPopup.ContentfulGenericPopup -> {
                    bindContentfulPopup()
                }

                is GenericPopup.DefaultGenericPopup -> {
                    bindDefaultPopup()
                }
            }
        }

        with(binding) {
            actionButton.setOnClickListener(::onPrimaryButtonClicked)
            descriptionText.setOnClickListener(::onSecondaryButtonClicked)
        }

        val dialog = builder.create()
        // This blocks only touches outside the dialog. The back key can still cancel it, and that
        // path calls neither callback.
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window lets the inflated layout's own background set the visible shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreated fragment tracks the screen again.
        compositeAnalyticsTracker.track(ScreenState.RegistrationMarketingPopUp)
        // The hosting context must implement FontLoadListener; otherwise this cast
        // throws ClassCastException before the checks below.
        actionSelectedCallback = context as FontLoadListener
        // getParcelable returns null when the key is absent or the arguments are null.
        genericPopup = arguments?.getParcelable(ARG_GENERIC_POP_UP)

        if (!::actionSelectedCallback.isInitialized && savedInstanceState == null) {
            throw IllegalArgumentException("You must set callback on this fragment before attaching it.")
        }
        if (!::actionSelectedCallback.isInitialized && savedInstanceState != null) {
            dismiss()
        }
        context?.let {
            Markwon.builder(it).usePlugin(GlideImagesPlugin.create(requestManager))
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_GENERIC_POP_UP = "ARG_GENERIC_POP_UP"

        /**
         * This only builds the fragment with its argument, and the caller must show it.
         */
        fun newInstance(genericPopup: GenericPopup): GenericPopupFragment {
            val f = GenericPopupFragment()
            val args = Bundle()
            args.putParcelable(ARG_GENERIC_POP_UP, genericPopup)
            f.arguments = args
            return f
        }
        /**
         * This builds and shows the fragment in one step. The class name is used as the tag, so
         * the fragment can be found again by that tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            genericPopup: GenericPopup
        ) {
            val dialogFragment = GenericPopupFragment()
            dialogFragment.arguments = Bundle().apply {
                putParcelable(ARG_GENERIC_POP_UP, genericPopup)
            }
            dialogFragment.show(
                fragmentManager,
                GenericPopupFragment::class.java.name
            )
        }
    }
}

/*
 * Shows a non-cancelable game dialog with a header image, title, expiry line and play-now and
 * play-later buttons. newInstance stores the resources, expiry date and play-now flag in the
 * arguments bundle, and onCreate reads them back. onViewCreated fills the views and subscribes to
 * button clicks, forwarding each click to the Callback. The caller must assign callback before
 * attaching. Click subscriptions and the view binding live only between view creation and
 * onDestroyView.
 */
package uk.co.brilevia.costa.costa.features.game

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.resources6.ResourceIdsSecondary
import databinding.GameDialogBinding
import app.formatting.ExpiryDateFormatter
import app.sections.loadImage
import kotlinx.parcelize.Parcelize
import app.resources4.ColorIds
import app.resources4.DialogStyles
import com.jakewharton.rxbinding4.view.clicks

class GameDialogFragment : DialogFragment() {
    /**
     * Not stored in the arguments bundle, so it is lost when the fragment is recreated from saved
     * state. onCreate handles that case by dismissing the dialog.
     */
    lateinit var callback: Callback
    private lateinit var dialogRes: DialogResources
    private var isPlayNowEnabled: Boolean = false
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Overwritten in onCreate. Bundle.getLong returns 0 for a missing key, so the throw there
     * fires only when arguments itself is null.
     */
    private var expiryDate: Long = -1
    private var binding: GameDialogBinding? = null
    /**
     * Throws IllegalArgumentException if used before onCreateView or after onDestroyView has
     * cleared binding.
     */
    private val requireBinding: GameDialogBinding
        get() = requireNotNull(binding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Removes the default window background so only the inflated layout is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the user must pick one of
        // the two buttons.
        setCancelable(false)
        expiryDate = arguments?.getLong(BUNDLE_EXPIRY_DATE) ?: throw java.lang.IllegalArgumentException("You must provide expiry date.")
        dialogRes = arguments?.getParcelable(BUNDLE_DIALOG_RESOURCES) ?: throw IllegalArgumentException("You must provide dialog resources.")
        isPlayNowEnabled = arguments?.getBoolean(BUNDLE_IS_PLAY_NOW_ENABLED) ?: false
        // A first creation without a callback is a caller error. After recreation the callback
        // cannot be restored, so the dialog closes itself instead of showing buttons that lead
        // nowhere.
        if (!::callback.isInitialized && savedInstanceState == null) {
            throw IllegalArgumentException("You must set callback on this fragment before attaching it.")
        } else if (!::callback.isInitialized && savedInstanceState != null) {
            // Recreated from saved state without a callback
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GameDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Stops click delivery before the binding is released. clear, unlike dispose, leaves the
        // container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the expiry text is formatted again whenever the dialog returns
        // to the foreground.
        requireBinding.titleView.text = requireContext().let { context ->
            ExpiryDateFormatter.format(
                context,
                expiryDate,
                ResourceIdsSecondary.expiryLabel,
                ResourceIdsSecondary.expiryFormat
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.gameDialogHeader.loadImage(dialogRes.headerImageUrl, null)
        requireBinding.subtitleView.text = dialogRes.title
        requireBinding.gameDialogPlayNowButton.text = dialogRes.playNowText
        requireBinding.gameDialogPlayLaterButton.text = dialogRes.playLaterText
        // When false, only play-later can be pressed. getBoolean also yields false if the key was
        // never stored.
        requireBinding.gameDialogPlayNowButton.isEnabled = isPlayNowEnabled
        requireBinding.gameDialogPlayLaterButton.setTextColor(ContextCompat.getColor(view.context, ColorIds.playLaterText))
        requireBinding.subtitleView.setTextAppearance(DialogStyles.titleTextAppearance)
        requireBinding.titleView.setTextAppearance(DialogStyles.expiryTextAppearance)

        // The fragment is passed to the callback so the receiver can dismiss or otherwise act on
        // this dialog.
        val playNowDispoable = requireBinding.gameDialogPlayNowButton.clicks().subscribe {
            callback.onPlayNowClicked(this)
        }

        val playLaterDispoable = requireBinding.gameDialogPlayLaterButton.clicks().subscribe {
            callback.onPlayLaterClicked(this)
        }

        // Both subscriptions are kept so onDestroyView can cancel them together.
        disposables.addAll(playNowDispoable, playLaterDispoable)
    }

    companion object {
        private const val BUNDLE_EXPIRY_DATE = "BUNDLE_EXPIRY_DATE"
        private const val BUNDLE_DIALOG_RESOURCES = "BUNDLE_DIALOG_RESOURCES"
        private const val BUNDLE_IS_PLAY_NOW_ENABLED = "BUNDLE_IS_PLAY_NOW_ENABLED"

        /**
         * Packing the values into arguments lets them survive recreation. The callback still has
         * to be set on the returned instance separately.
         */
        fun newInstance(
            dialogResources: DialogResources,
            expiryDate: Long,
            isPlayNowEnabled: Boolean
        ) =
            GameDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_EXPIRY_DATE to expiryDate,
                    BUNDLE_DIALOG_RESOURCES to dialogResources,
                    BUNDLE_IS_PLAY_NOW_ENABLED to isPlayNowEnabled
                )
            }
    }


    @Parcelize
    data class DialogResources(
        val title: String,
        val headerImageUrl: String,
        val playNowText: String,
        val playLaterText: String
    ) : Parcelable


    interface Callback {
        fun onPlayNowClicked(fragment: DialogFragment)

        fun onPlayLaterClicked(fragment: DialogFragment)
    }
}

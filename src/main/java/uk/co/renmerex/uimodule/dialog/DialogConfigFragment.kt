/*
 * Shows one dialog whose image, texts and buttons come from a DialogConfig, with an optional list
 * of DialogItem rows. FACTORY.create puts both into the fragment arguments, and onCreate reads
 * them back. onCreateDialog runs after onCreate and builds the view from those fields. The caller
 * must assign dialogCallback on the instance before it attaches. The callback is not kept in the
 * arguments, so after the fragment is recreated it is unset and the fragment dismisses itself.
 */
package uk.co.renmerex.uimodule.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import app.sections.DialogConfigBinding
import javax.inject.Inject

class DialogConfigFragment : BaseDialogFragment() {

    /**
     * Set in onCreate from the arguments; onCreateDialog relies on it already being set.
     */
    private lateinit var dialogConfig: DialogConfig
    /**
     * Empty when the arguments hold no list.
     */
    private lateinit var listItems: List<DialogItem>

    /**
     * Not saved with the fragment, so it is lost when the fragment is recreated.
     */
    lateinit var dialogCallback: DialogCallback
    /**
     * Injected when the fragment attaches (the host's injector), before onCreateDialog reads it.
     */
    @Inject
    lateinit var dialogAdapter: DialogItemAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding = DialogConfigBinding.inflate(LayoutInflater.from(context))

        val dialogBuilder = AlertDialog.Builder(context)
            .setView(binding.root)

        binding.dialogImage.setImageResource(dialogConfig.image)
        binding.dialogImage.background = ColorDrawable(Color.TRANSPARENT)
        binding.dialogTitle.setText(dialogConfig.title)
        binding.dialogBody.setText(dialogConfig.body)
        binding.dialogList.apply {
            // An empty list hides the RecyclerView entirely, so a dialog without items shows no
            // blank space.
            visibility = if (listItems.isNotEmpty()) View.VISIBLE else View.GONE
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = dialogAdapter
        }
        dialogAdapter.submitList(listItems)
        binding.dialogPrimaryButton.setText(dialogConfig.primaryButtonText)
        val secondaryText = dialogConfig.secondaryButtonText
        // A null secondaryButtonText hides the button, and the text is set only when there is a
        // resource id to set.
        binding.dialogSecondaryButton.visibility = if (secondaryText != null) View.VISIBLE else View.GONE
        secondaryText?.apply { binding.dialogSecondaryButton.setText(this) }

        // Each button closes the dialog first and then reports the click through dialogCallback.
        binding.dialogPrimaryButton.setOnClickListener {
            dismiss()
            dialogCallback.onPrimaryClick()
        }
        binding.dialogSecondaryButton.setOnClickListener {
            dismiss()
            dialogCallback.onSecondaryClick()
        }

        // The transparent window background leaves only the layout's own background visible, and
        // touches outside the dialog do not close it.
        return dialogBuilder.create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing config is a programming error, so it throws instead of showing an empty
        // dialog.
        dialogConfig = arguments?.getParcelable(BUNDLE_DIALOG_CONFIG)
            ?: throw IllegalArgumentException("You must provide dialog resources.")
        listItems = arguments?.getParcelableArrayList<DialogItem>(BUNDLE_DIALOG_LIST)
            ?.toList()
            ?: emptyList()
        // On first creation a missing callback throws. On recreation (non-null savedInstanceState)
        // the callback is always gone, so the dialog closes itself.
        if (!this::dialogCallback.isInitialized && savedInstanceState == null) {
            throw IllegalArgumentException("You must set callback on this fragment before attaching it.")
        }
        else if (!this::dialogCallback.isInitialized && savedInstanceState != null)  {
            dismiss()
        }
    }

    interface DialogCallback {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    /**
     * name is required and icon may be null. writeToParcel and createFromParcel must read and
     * write in the same order: name first, then icon.
     */
    data class DialogItem(val name: String, val icon: String?) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(icon)
        }

        companion object CREATOR : Parcelable.Creator<DialogItem> {
            override fun createFromParcel(parcel: Parcel): DialogItem =
                DialogItem(
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<DialogItem?> =
                arrayOfNulls(size)
        }
    }

    companion object FACTORY {
        private const val BUNDLE_DIALOG_CONFIG = "BUNDLE_DIALOG_CONFIG"
        private const val BUNDLE_DIALOG_LIST = "BUNDLE_DIALOG_LIST"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList needs one. Set
         * dialogCallback on the returned fragment before showing it.
         */
        fun create(
            dialogConfiguration: DialogConfig,
            listItems: List<DialogItem> = emptyList()
        ) =
            DialogConfigFragment().apply {
                arguments = bundleOf(
                    BUNDLE_DIALOG_CONFIG to dialogConfiguration
                ).apply { putParcelableArrayList(BUNDLE_DIALOG_LIST, ArrayList(listItems)) }
            }
    }
}

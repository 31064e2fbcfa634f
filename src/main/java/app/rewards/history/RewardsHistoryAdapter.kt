/*
 * Shows reward history entries in a RecyclerView, using one of four row layouts for each entry.
 * getItemViewType maps each entry's subtype to a layout id, and onCreateViewHolder inflates the
 * matching binding for that id. onBindViewHolder then casts the entry back to its subtype and
 * passes it to that holder's bind. List changes are diffed through DiffCallback, as ListAdapter
 * requires. Highlighted and detailed rows build their text from string resources and emphasise
 * part of it with highlightLabel.
 */
package app.rewards.history

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ErrorCodes
import rewards.diff.RewardItemDiffCallback as DiffCallback
import app.spans.highlightLabel
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem as RewardsHistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import view.binding.ImageAndTextBinding
import view.binding.ImageAndTextRowBinding
import view.binding.SingleTextBinding
import view.binding.WeldeTorBinding
import view.layout.Layouts

/**
 * Entries arrive through ListAdapter's submitList, and getItem reads from the current list.
 */
class RewardsHistoryAdapter : ListAdapter<RewardsHistoryItem, RecyclerView.ViewHolder>(DiffCallback) {


    inner class SectionViewHolder(private val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(section: RewardsHistoryItem.Section) {
            binding.text.text = section.dateFormatted
        }
    }

    inner class SingleLineViewHolder(private val binding: ImageAndTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RewardsHistoryItem.SingleLineItem) {
            binding.label.text = item.label
            binding.icon.setImageResource(item.iconDrawableRes)
        }
    }

    inner class HighlightedItemViewHolder(private val binding: ImageAndTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RewardsHistoryItem.HighLightedItem) {

            // An empty bold part shows the plain label. Otherwise the label and bold part are
            // formatted into one resource string, and the bold part is highlighted inside it.
            binding.label.text = if (item.boldTextPart.isEmpty()) {
                item.label
            } else {
                val label =
                    binding.root.context.getString(ErrorCodes.highlightedItemText, item.label, item.boldTextPart)
                SpannableString(label).highlightLabel(binding.root.context, item.boldTextPart)
            }
            binding.icon.setImageResource(item.iconDrawableRes)
        }
    }

    /**
     * This when is an expression with no else, so it must cover every ListItem subtype. A new
     * subtype needs a case here and a layout branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RewardsHistoryItem.Section -> Layouts.section
        is RewardsHistoryItem.SingleLineItem -> Layouts.singleLineItem
        is RewardsHistoryItem.HighLightedItem -> Layouts.highlightedItem
        is RewardsHistoryItem.DetailedItem -> Layouts.detailedItem
    }

    /**
     * Each layout id inflates its binding with attachToRoot set to false, because RecyclerView
     * attaches rows itself. Ids that getItemViewType never returns fall to the throwing branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            Layouts.section -> SectionViewHolder(
                SingleTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            Layouts.singleLineItem -> SingleLineViewHolder(
                ImageAndTextRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            Layouts.highlightedItem -> HighlightedItemViewHolder(
                ImageAndTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            Layouts.detailedItem -> DetailedItemViewHolder(
                WeldeTorBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> throw IllegalArgumentException("Unknown bindingType $viewType")
        }

    /**
     * Each cast holds only because getItemViewType and onCreateViewHolder pair every holder type
     * with one item subtype. Breaking that pairing throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SectionViewHolder -> holder.bind(item as RewardsHistoryItem.Section)
            is SingleLineViewHolder -> holder.bind(item as RewardsHistoryItem.SingleLineItem)
            is HighlightedItemViewHolder -> holder.bind(item as RewardsHistoryItem.HighLightedItem)
            is DetailedItemViewHolder -> {
                holder.bind(item as RewardsHistoryItem.DetailedItem)
            }
        }
    }

    inner class DetailedItemViewHolder(private val binding: WeldeTorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each voucher becomes one line. A count above 1 uses the count resource, and takeIf
         * yields null otherwise, so the bare name is used. For example, A with count 3 and B with
         * count 1 give A's count line, a newline, then "B". The joined text is placed into the
         * vouchers-used string and highlighted there.
         */
        private fun formatUsedVouchers(
            context: Context, usedVouchers: List<Transaction.UsedVoucher>
        ): SpannableString {
            val formattedVouchers =
                usedVouchers.joinToString(separator = "\n") { voucher ->
                    context.takeIf { voucher.count > 1 }
                        ?.getString(ErrorCodes.usedVoucherWithCount, voucher.name, voucher.count) ?: voucher.name
                }
            return with(context.getString(ErrorCodes.vouchersUsed, formattedVouchers)) {
                SpannableString(this).highlightLabel(context, formattedVouchers)
            }
        }

        /**
         * Subtitle, title/detail and footer are each hidden when their source is empty, so a
         * recycled row shows no leftover content.
         */
        fun bind(item: RewardsHistoryItem.DetailedItem) {

            binding.subtitleText.visibility =
                if (item.storeName.isNotEmpty()) View.VISIBLE else View.GONE
            binding.subtitleText.text = item.storeName

            // Title and detail show or hide together: detail gets the label and title gets the
            // bold part.
            if (item.boldTextPart == "") {
                binding.detailText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            } else {
                binding.detailText.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.detailText.text = item.label
                binding.titleText.text = item.boldTextPart
            }
            binding.icon.setImageResource(item.iconDrawableRes)

            // With no vouchers the footer text is left unchanged, but the visibility line below
            // hides it.
            if (item.usedVouchers.isNotEmpty()) {
                binding.footerText.text =
                    formatUsedVouchers(binding.root.context, item.usedVouchers)
            }
            binding.footerText.visibility =
                if (item.usedVouchers.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}

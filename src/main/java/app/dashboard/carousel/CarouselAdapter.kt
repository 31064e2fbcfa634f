/*
 * Renders CarouselCardItem values as cards in a RecyclerView, with ListAdapter and
 * CarouselDiffCallback working out list changes. getItemViewType maps each item's subtype to a
 * CarouselCardType ordinal. onCreateViewHolder turns that ordinal back into the enum to choose a
 * binding and holder, and onBindViewHolder casts the holder by the item's subtype and fills it.
 * Taps on both content card holders go to the itemClick lambda given at construction, while the
 * empty item shows a looping loading animation.
 */
package app.dashboard.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.databinding.LottieCardBinding
import app.dashboard.databinding.WeldeTorBinding
import app.resources4.R
import app.sections.loadImage
import app.sections.setTextColorHex
import com.airbnb.lottie.LottieDrawable
import uk.co.renmerex.dashboardmodule.dashboard.CarouselCardItem

internal class CarouselAdapter(
    private val itemClick: (CarouselCardItem) -> Unit
): ListAdapter<CarouselCardItem, RecyclerView.ViewHolder>(CarouselDiffCallback) {

    /**
     * The view type int is an entry's ordinal, and onCreateViewHolder reads it back with
     * values()[viewType], so both sides stay in step as long as both use ordinal.
     */
    enum class CarouselCardType {
        DefaultCarouselCard,
        BrazeCarouselCard,
        CarouselLoading,
    }

    override fun getItemViewType(position: Int): Int {
        when (val carouselCard = getItem(position)) {
            is CarouselCardItem.ContentfulCarouselCardItem -> {
                return CarouselCardType.DefaultCarouselCard.ordinal
            }
            is CarouselCardItem.BrazeCarouselCardItem -> {
                return CarouselCardType.BrazeCarouselCard.ordinal
            }
            is CarouselCardItem.EmptyCarouselCardItem -> {
                return CarouselCardType.CarouselLoading.ordinal
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder for this position was created from this same item's view type, so each cast
        // below matches the subtype just tested.
        val carouselCard = getItem(position)
        if (carouselCard is CarouselCardItem.ContentfulCarouselCardItem) {
            (holder as DefaultCardViewHolder).bind(carouselCard)
        } else if (carouselCard is CarouselCardItem.BrazeCarouselCardItem) {
            (holder as BrazeCardViewHolder).bind(carouselCard)
        } else if (carouselCard is CarouselCardItem.EmptyCarouselCardItem) {
            (holder as LoadingViewHolder).playLoadingAnimation()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A viewType that getItemViewType did not produce would index outside values() and throw.
        return when (CarouselCardType.values()[viewType]) {
            CarouselCardType.DefaultCarouselCard -> {
                // Contentful and Braze cards inflate the same WeldeTorBinding layout and differ
                // only in how their holders bind it.
                DefaultCardViewHolder(WeldeTorBinding.inflate(inflater, parent, false))
            }
            CarouselCardType.CarouselLoading -> {
                LoadingViewHolder(LottieCardBinding.inflate(inflater, parent, false))
            }
            CarouselCardType.BrazeCarouselCard -> {
                BrazeCardViewHolder(WeldeTorBinding.inflate(inflater, parent, false))
            }
        }
    }

    // region Default Card View Holder
    inner class DefaultCardViewHolder(private val binding: WeldeTorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onCardClick(
            carouselCard: CarouselCardItem.ContentfulCarouselCardItem,
            view: View
        ) {
            itemClick(carouselCard)
        }

        fun bind(carouselCard: CarouselCardItem.ContentfulCarouselCardItem) {
            // The listener is set again on every bind because holders are recycled, so a tap
            // reports the item now shown and not a card bound earlier.
            binding.root.setOnClickListener { onCardClick(carouselCard, it) }
            binding.carouselCardImageView.loadImage(carouselCard.imageUrl, null)
            binding.title.text = carouselCard.title
            binding.title.setTextColorHex(carouselCard.titleColorHex)
            // Visibility is set in both branches because a recycled holder may still show a
            // previous card's subtitle; GONE also removes the empty subtitle's space from the
            // layout.
            if (carouselCard.subtitle.isNotEmpty()) {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = carouselCard.subtitle
                binding.subtitle.setTextColorHex(carouselCard.subtitleColorHex)
            } else {
                binding.subtitle.visibility = View.GONE
            }
        }
    }
    // endregion

    // region Loading View Holder
    inner class LoadingViewHolder(private val binding: LottieCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind of the empty item: it loads the raw loading animation and repeats it
         * with INFINITE until the holder is rebound or detached.
         */
        fun playLoadingAnimation() {
            binding.animationView.setAnimation(R.raw.loading_animation)
            binding.animationView.repeatCount = LottieDrawable.INFINITE
            binding.animationView.playAnimation()
        }
    }

    // region Braze Card View Holder
    inner class BrazeCardViewHolder(
        private val binding: WeldeTorBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onCardClick(
            brazeCarouselCard: CarouselCardItem.BrazeCarouselCardItem,
            view: View,
        ) {
            itemClick(brazeCarouselCard)
        }

        /**
         * Fills the shared layout's image and title from the Braze item and sends taps through the
         * same itemClick callback as the default cards.
         */
        fun bind(brazeCarouselCard: CarouselCardItem.BrazeCarouselCardItem) {
            binding.root.setOnClickListener { onCardClick(brazeCarouselCard, it) }
            binding.carouselCardImageView.loadImage(brazeCarouselCard.imageUrl, null)
            binding.title.text = brazeCarouselCard.title
        }
    }
    // endregion
}

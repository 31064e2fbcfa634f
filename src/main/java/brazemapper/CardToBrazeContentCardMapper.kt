/*
 * Turns the content cards into the app's own records, one for each card of the four content types,
 * and keeps the list's order. Each type's fields go into the same five constructor slots, with
 * null or empty text where that type lacks a field.
 */
package brazemapper

import app.braze.BrazeContentCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard

/**
 * Braze's content cards as the app keeps them: id, title, description, image and extras, read
 * from each card type that carries them (an image-only card has no title or description, a text
 * announcement no image). Control cards carry no content and are dropped.
 */
class CardToBrazeContentCardMapper {
    /**
     * mapNotNull drops the else branch's null. For a captioned-image card, a control card and a
     * text announcement, two records come back, with the image one first.
     */
    fun map(cards: List<Card>): List<BrazeContentCard> = cards.mapNotNull { card ->
        when (card) {
            is CaptionedImageCard -> BrazeContentCard(card.id, card.title, card.description, card.imageUrl, card.extras)
            is ShortNewsCard -> BrazeContentCard(card.id, card.title, card.description, card.imageUrl, card.extras)
            is ImageOnlyCard -> BrazeContentCard(card.id, null, "", card.imageUrl, card.extras)
            is TextAnnouncementCard -> BrazeContentCard(card.id, card.title, card.description, "", card.extras)
            else -> null
        }
    }
}

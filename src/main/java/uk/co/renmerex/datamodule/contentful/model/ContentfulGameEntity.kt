/*
 * Holds the text, colours and media for one entry of the "game" content type, as read through
 * Contentful Vault. Where @Field gives no name, Vault reads the entry field whose id matches the
 * property name, so renaming a property changes which field it reads. Every property is a non-null
 * lateinit, so reading one that Vault has not set throws UninitializedPropertyAccessException
 * rather than returning null.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

// Vault generates the matching $Fields and $$ModelHelper classes from these annotations
@Keep
@ContentType("game")
class ContentfulGameEntity : Resource() {
    
    @Field
    lateinit var identifier: String
    @Field
    lateinit var winAnimation: MultiplatformMediaEntity
    @Field
    lateinit var loseAnimation: MultiplatformMediaEntity
    @Field
    lateinit var loadingAnimation: MultiplatformMediaEntity
    /**
     * Thresholds are kept as raw text, so any numeric use has to parse them first, and a malformed
     * value only fails at that point.
     */
    @Field
    lateinit var winAnimationCompletionThreshold: String
    @Field
    lateinit var loseAnimationCompletionThreshold: String
    /**
     * Colours are also plain strings, and nothing here checks their format.
     */
    @Field
    lateinit var backgroundColor: String
    @Field
    lateinit var primaryButtonsFontColor: String
    @Field
    lateinit var primaryButtonsBackgroundColor: String
    @Field
    lateinit var gameFontColor: String
    @Field
    lateinit var playAgainButtonTitle: String
    @Field
    lateinit var playLaterButtonTitle: String
    @Field
    lateinit var playNowButtonTitle: String
    /**
     * The win titles and descriptions each come in five variants (high- or low-value points, high-
     * or low-value non-points, and digital voucher), so the caller picks one per prize kind, while
     * losing has a single title and description.
     */
    @Field
    lateinit var winTitleHighValuePoints: String
    @Field
    lateinit var winTitleLowValuePoints: String
    @Field
    lateinit var winTitleHighValueNonPoints: String
    @Field
    lateinit var winTitleLowValueNonPoints: String
    @Field
    lateinit var winTitleDigitalVoucherPrize: String
    @Field
    lateinit var loseTitle: String
    @Field
    lateinit var loseDescription: String
    @Field
    lateinit var winDescriptionHighValuePoints: String
    @Field
    lateinit var winDescriptionLowValuePoints: String
    @Field
    lateinit var winDescriptionHighValueNonPoints: String
    @Field
    lateinit var winDescriptionLowValueNonPoints: String
    @Field
    lateinit var winDescriptionDigitalVoucherPrize: String
    @Field
    lateinit var confirmationButtonTitle: String
    @Field
    lateinit var sharingText: String
    @Field
    lateinit var instructionsBackgroundImage: MultiplatformMediaEntity
    @Field
    lateinit var instructionsTitle: String
    @Field
    lateinit var instructionsDescription: String
    @Field
    lateinit var expiredBackgroundImage: MultiplatformMediaEntity
    @Field
    lateinit var expiredTitle: String
    @Field
    lateinit var expiredDescription: String
    @Field
    lateinit var loadingTitle: String
    @Field
    lateinit var errorBackgroundImage: MultiplatformMediaEntity
    @Field
    lateinit var playLaterPopUpImage: MultiplatformMediaEntity
    @Field
    lateinit var playLaterPopUpTitle: String
    @Field
    lateinit var notificationTitle: String
    @Field
    lateinit var notificationDescription: String
    @Field
    lateinit var reminderNotificationTitle: String
    @Field
    lateinit var reminderNotificationDescription: String
    @Field
    lateinit var dashboardCardTitle: String
    @Field
    lateinit var dashboardCardImage: MultiplatformMediaEntity
    
}

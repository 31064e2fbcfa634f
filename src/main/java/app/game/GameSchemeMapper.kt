/*
 * Combines two sources into one GameScheme: a GameSchemeEntity for image URLs and animation file
 * names, and a ContentfulGameEntity for colours, texts and animation thresholds. Many resource
 * groups mix both sources; for example, InstructionResources takes its header image from the
 * scheme entity but its title and body from the content entry. The four colours go through
 * CardEnabledChecker.formatColor, the two thresholds are converted to Float, and every other value
 * is copied as it is.
 */
package app.game

import app.cards.CardEnabledChecker
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity

/**
 * The input is a Pair, so callers must supply both entities together: first is the scheme entity
 * and second is the content entry.
 */
class GameSchemeMapper : Mapper<Pair<GameSchemeEntity, ContentfulGameEntity>, GameScheme> {
    override fun map(value: Pair<GameSchemeEntity, ContentfulGameEntity>): GameScheme {
        // schemeData supplies every image URL and animation file name: instructions, loading, win,
        // lose, play-later, generic error and expired error.
        val schemeData = value.first
        // gameData supplies the id, all four colours, every button and dialog text, the win and
        // lose titles and descriptions, the sharing text and the two animation thresholds.
        val gameData = value.second

        // The four formatted colours are used only in CommonResources.
        val primaryButtonBackgroundColorHex = CardEnabledChecker.formatColor(gameData.primaryButtonsBackgroundColor)
        val primaryButtonTextColorHex = CardEnabledChecker.formatColor(gameData.primaryButtonsFontColor)
        val gameFontColorHex = CardEnabledChecker.formatColor(gameData.gameFontColor)
        val backgroundColorHex = CardEnabledChecker.formatColor(gameData.backgroundColor)
        // The win and lose completion thresholds become winAnimationEnd and loseAnimationEnd
        // through toFloat. No field is checked or given a default, so whatever the entities hold,
        // including empty strings, flows straight into the scheme. GenericErrorResources receives
        // only its header image URL.
        return GameScheme(
            id = gameData.identifier,
            commonResources = CommonResources(
                primaryButtonBackgroundColorHex = primaryButtonBackgroundColorHex,
                primaryButtonTextColorHex = primaryButtonTextColorHex,
                gameFontColorHex = gameFontColorHex,
                backgroundColorHex = backgroundColorHex,
                playNowText = gameData.playNowButtonTitle,
                playLaterText = gameData.playLaterButtonTitle,
                playAgainText = gameData.playAgainButtonTitle,
                confirmationButtonText = gameData.confirmationButtonTitle
            ),
            instructionResources = InstructionResources(
                headerImageUrl = schemeData.instructionsHeaderImageUrl,
                title = gameData.instructionsTitle,
                body = gameData.instructionsDescription
            ),
            loadingResources = LoadingResources(
                animationFileName = schemeData.loadingAnimationFileName,
                text = gameData.loadingTitle
            ),
            resultResources = ResultResources(
                winAnimationFileName = schemeData.winAnimationFileName,
                loseAnimationFileName = schemeData.loseAnimationFileName,
                winAnimationEnd = gameData.winAnimationCompletionThreshold.toFloat(),
                loseAnimationEnd = gameData.loseAnimationCompletionThreshold.toFloat(),
                winTitleHighValuePoints = gameData.winTitleHighValuePoints,
                winTitleLowValuePoints = gameData.winTitleLowValuePoints,
                winTitleHighValueNonPoints = gameData.winTitleHighValueNonPoints,
                winTitleLowValueNonPoints = gameData.winTitleLowValueNonPoints,
                winTitleDigitalVoucherPrize = gameData.winTitleDigitalVoucherPrize,
                loseTitle = gameData.loseTitle,
                winDescriptionHighValuePoints = gameData.winDescriptionHighValuePoints,
                winDescriptionLowValuePoints = gameData.winDescriptionLowValuePoints,
                winDescriptionHighValueNonPoints = gameData.winDescriptionHighValueNonPoints,
                winDescriptionLowValueNonPoints = gameData.winDescriptionLowValueNonPoints,
                winDescriptionDigitalVoucherPrize = gameData.winDescriptionDigitalVoucherPrize,
                loseDescription = gameData.loseDescription,
                sharingText = gameData.sharingText
            ),
            playLaterDialogResources = PlayLaterDialogResources(
                title = gameData.playLaterPopUpTitle,
                headerImageUrl = schemeData.playLaterHeaderImageUrl
            ),
            genericErrorResources = GenericErrorResources(schemeData.genericErrorHeaderImageUrl),
            expiredErrorResources = ExpiredErrorResources(
                headerImageUrl = schemeData.expiredErrorHeaderImageUrl,
                title = gameData.expiredTitle,
                body = gameData.expiredDescription
            )
        )
    }
}

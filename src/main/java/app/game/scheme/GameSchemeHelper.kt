/*
 * Styles the game's dialog, error, expired, instructions, loading and result screens from one
 * GameScheme by parsing its hex colours, loading header images, applying text appearances and
 * setting texts on view bindings. Animation JSON is read from files in the app's files directory
 * on the IO context and handed to animation views that are not already playing. setupMarkdown must
 * run before applyInstructionsScreenStyle or setMarkdownContent, because both use the lateinit
 * markwon and throw UninitializedPropertyAccessException without it. Image destinations met while
 * markdown renders build up in a shared set that observers read as LiveData.
 */
package app.game.scheme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData

import app.coroutines.CoroutineContextProvider

import app.browser.CustomTabLauncher

import app.game.GameScheme
import app.game.WinDescriptionResolver
import app.game.WinTitleResolver

import app.resources6.ResourceIdsSecondary

import app.sections.loadImage

import app.ui.binding3.AnimationBinding
import app.ui.binding3.ButtonGuidelineBinding
import app.ui.binding3.ConstraintPanelBinding
import app.ui.binding3.DetailsBinding
import app.ui.binding3.LottieButtonBinding

import app.ui.overlay.LoadingOverlay

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.image.destination.ImageDestinationProcessor
import io.noties.markwon.linkify.LinkifyPlugin

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import uk.co.brilevia.costa.costa.features.game.GameActivity
import uk.co.brilevia.costa.costa.features.game.GameDialogFragment
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameSchemeHelper(
    private val gameScreenTransitionHelper: LoadingOverlay,
    private val getCommonGameWinTitleUseCase: WinDescriptionResolver,
    private val getCommonGameWinContentUseCase: WinTitleResolver,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Set only by setupMarkdown, so its link colour and link handling come from the scheme passed
     * there, not from later calls.
     */
    private lateinit var markwon: Markwon
    /**
     * A Set, so a destination met again, for example the same image URL in two renders, is kept
     * only once.
     */
    private val visitedLinks = MutableStateFlow<Set<String>>(emptySet())
    /**
     * LiveData view of visitedLinks; an active observer gets the current set and then each changed
     * set.
     */
    val visitedLinksData = visitedLinks.asLiveData()

    /**
     * Reads the whole file as UTF-8 text off the calling thread; a missing file surfaces as an
     * IOException from the suspend call.
     */
    private suspend fun getFileContents(assetFileName: String, context: Context) = withContext(coroutineContextProvider.io()) {
        File(context.filesDir, assetFileName).readText()
    }

    fun getSchemeName(scheme: GameScheme) = scheme.resultResources.loseDescription

    /**
     * The content text comes from the resolver's getWinTitle, and the title text below comes from
     * getWinDescription, both given the same gameData and scheme.
     */
    fun getContentText(scheme: GameScheme, gameData: GameData) = getCommonGameWinContentUseCase.getWinTitle(gameData, scheme)
    fun getTitleText(scheme: GameScheme, gameData: GameData) = getCommonGameWinTitleUseCase.getWinDescription(gameData, scheme)

    /**
     * Builds the play-later dialog's resources from two places: title and header image from
     * playLaterDialogResources, button labels from commonResources.
     */
    fun createGameStyle(scheme: GameScheme): GameDialogFragment.DialogResources {
        return GameDialogFragment.DialogResources(
            title = scheme.playLaterDialogResources.title,
            headerImageUrl = scheme.playLaterDialogResources.headerImageUrl,
            playNowText = scheme.commonResources.playNowText,
            playLaterText = scheme.commonResources.playLaterText
        )
    }

    /**
     * Every Color.parseColor call here throws IllegalArgumentException if a scheme hex value is
     * not in a form such as #RRGGBB or #AARRGGBB. The message is a fixed resource rather than
     * scheme text.
     */
    fun applyErrorScreenStyle(binding: ConstraintPanelBinding, gameScheme: GameScheme) {
        binding.root.setBackgroundColor(Color.parseColor(gameScheme.commonResources.backgroundColorHex))
        binding.iconView.loadImage(gameScheme.genericErrorResources.headerImageUrl, null)
        binding.labelView.setText(ResourceIdsSecondary.gameErrorMessage)
        binding.costaButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(gameScheme.commonResources.primaryButtonBackgroundColorHex))
        binding.costaButton.setTextColor(Color.parseColor(gameScheme.commonResources.primaryButtonTextColorHex))
        binding.button.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.labelView.setTextAppearance(gameScheme.commonResources.titleTextAppearance)
        binding.labelView.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
    }

    /**
     * The expired screen's title and body go into subtitleText and titleText, and those views take
     * the title and content appearances.
     */
    fun applyExpiredScreenStyle(binding: ButtonGuidelineBinding, gameScheme: GameScheme) {
        binding.root.setBackgroundColor(Color.parseColor(gameScheme.commonResources.backgroundColorHex))
        binding.iconView.loadImage(gameScheme.expiredErrorResources.headerImageUrl, null)
        binding.subtitleText.setText(gameScheme.expiredErrorResources.title)
        binding.titleText.setText(gameScheme.expiredErrorResources.body)
        binding.actionButton.setText(gameScheme.commonResources.confirmationButtonText)
        binding.actionButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(gameScheme.commonResources.primaryButtonBackgroundColorHex))
        binding.actionButton.setTextColor(Color.parseColor(gameScheme.commonResources.primaryButtonTextColorHex))
        binding.subtitleText.setTextAppearance(gameScheme.commonResources.titleTextAppearance)
        binding.titleText.setTextAppearance(gameScheme.commonResources.contentTextAppearance)
        binding.subtitleText.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.titleText.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
    }

    /**
     * Returns whatever hideLoadingView gives for the root and the scheme's background colour, so a
     * null result is passed on unchanged.
     */
    fun createRootAnimation(
        scheme: GameScheme,
        root: View,
    ): (() -> Unit)? {
        return gameScreenTransitionHelper.hideLoadingView(
            root,
            Color.parseColor(scheme.commonResources.backgroundColorHex)
        )
    }

    /**
     * The body is rendered as markdown, so this needs setupMarkdown to have run first.
     */
    fun applyInstructionsScreenStyle(binding: DetailsBinding, gameScheme: GameScheme) {
        binding.footerText.setTextAppearance(gameScheme.commonResources.titleTextAppearance)
        binding.titleText.setTextAppearance(gameScheme.commonResources.contentTextAppearance)
        binding.footerText.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.titleText.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.content.setBackgroundColor(Color.parseColor(gameScheme.commonResources.backgroundColorHex))
        markwon.setMarkdown(binding.titleText, gameScheme.instructionResources.body)
        binding.iconView.loadImage(gameScheme.instructionResources.headerImageUrl, null)
        binding.footerText.setText(gameScheme.instructionResources.title)
        binding.primaryButton.setText(gameScheme.commonResources.playNowText)
        binding.primaryButton.setTextColor(Color.parseColor(gameScheme.commonResources.primaryButtonTextColorHex))
        binding.primaryButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(gameScheme.commonResources.primaryButtonBackgroundColorHex))
        // With no animation file, play-now cannot load, so it is hidden and disabled while the
        // secondary button shows. Example: null gives primary INVISIBLE, keeping its space, and
        // disabled, with secondary VISIBLE; a name gives primary visible and enabled, with
        // secondary GONE.
        val loadingResourcesNotAvailable = gameScheme.loadingResources.animationFileName == null
        binding.primaryButton.isInvisible = loadingResourcesNotAvailable
        binding.primaryButton.isEnabled = !loadingResourcesNotAvailable
        binding.secondaryButton.isVisible = loadingResourcesNotAvailable
        binding.actionButton.setText(gameScheme.commonResources.playLaterText)
        binding.actionButton.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
    }

    /**
     * Suspends while the animation file is read.
     */
    suspend fun setupLoadingScreen(binding: AnimationBinding, gameScheme: GameScheme) {
        // An animation that is already playing is left alone, so a repeat call does not replace it
        // mid-play; a null file name also skips loading.
        if (!binding.animationView.isAnimating) {
            gameScheme.loadingResources.animationFileName?.let {
                getFileContents(it, binding.root.context)
            }?.let {
                binding.animationView.setAnimationFromJson(
                    it,
                    gameScheme.loadingResources.animationFileName
                )
            }
        }
        // Styling after the load runs on every call, even when the animation was kept.
        binding.root.setBackgroundColor(Color.parseColor(gameScheme.commonResources.backgroundColorHex))
        binding.messageText.setTextAppearance(gameScheme.commonResources.titleTextAppearance)
        binding.messageText.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.messageText.setText(gameScheme.loadingResources.text)
    }

    /**
     * Captures gameScheme's font colour as the link colour for every later render done by this
     * markwon.
     */
    fun setupMarkdown(
        activity: GameActivity,
        gameScheme: GameScheme,
    ) {
        markwon = Markwon.builder(activity)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // Clicked links go to openLink rather than the default handler.
                    super.configureConfiguration(builder.imageDestinationProcessor(object : ImageDestinationProcessor() {
                        // Records each destination met while rendering, then leaves it unchanged
                        override fun process(destination: String): String =
                            destination.also { link ->
                                visitedLinks.update { currentSet -> (currentSet + link) }
                            }
                    }).linkResolver(::openLink))
                }

                // A font colour that cannot be parsed throws here, during setupMarkdown, before
                // markwon is assigned.
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    super.configureTheme(builder.linkColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex)))
                }
            })
            .usePlugin(LinkifyPlugin.create())
            .build()
    }

    /**
     * Uses the clicked view's context to launch the custom tab.
     */
    private fun openLink(view: View, url: String) {
        CustomTabLauncher.openUrl(view.context, url)
    }

    /**
     * Needs setupMarkdown to have run; reuses the same plugins, so rendered image destinations are
     * added to visitedLinks.
     */
    fun setMarkdownContent(resultContent: TextView, content: String) {
        markwon.setMarkdown(resultContent, content)
    }

    /**
     * The win and lose animations load into separate views, one after the other; each is skipped
     * on its own when its file name is null or its view is already animating.
     */
    suspend fun setupResultScreen(binding: LottieButtonBinding, gameScheme: GameScheme) {
        if (!binding.loadingAnimation.isAnimating) {
            gameScheme.resultResources.winAnimationFileName?.let {
                getFileContents(it, binding.root.context)
            }?.let {
                binding.loadingAnimation.setAnimationFromJson(
                    it,
                    gameScheme.resultResources.winAnimationFileName
                )
            }
        }
        // The lose animation goes into progressAnimation and is checked apart from the win one, so
        // one view can be reloaded while the other keeps playing.
        if (!binding.progressAnimation.isAnimating) {
            gameScheme.resultResources.loseAnimationFileName?.let {
                getFileContents(it, binding.root.context)
            }?.let {
                binding.progressAnimation.setAnimationFromJson(
                    it,
                    gameScheme.resultResources.loseAnimationFileName
                )
            }
        }


        // Only colours and appearances are set on these views; their texts are set elsewhere, for
        // example through getTitleText, getContentText and setMarkdownContent.
        binding.subtitleView.setTextAppearance(gameScheme.commonResources.titleTextAppearance)
        binding.titleView.setTextAppearance(gameScheme.commonResources.contentTextAppearance)
        binding.subtitleView.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.titleView.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))

        binding.root.setBackgroundColor(Color.parseColor(gameScheme.commonResources.backgroundColorHex))
        // The secondary button takes the plain font colour, while the action button gets the
        // primary tint and text colour but no text here.
        binding.secondaryButton.setText(gameScheme.commonResources.playLaterText)
        binding.secondaryButton.setTextColor(Color.parseColor(gameScheme.commonResources.gameFontColorHex))
        binding.actionButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(gameScheme.commonResources.primaryButtonBackgroundColorHex))
        binding.actionButton.setTextColor(Color.parseColor(gameScheme.commonResources.primaryButtonTextColorHex))
    }

}

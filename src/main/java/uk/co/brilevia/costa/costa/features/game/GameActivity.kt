/*
 * Runs one game as a stack of full-screen overlays (instructions, loading, result, error,
 * expired), each inflated once and added to or removed from the activity's content frame. A view
 * model built from the launching intent's extras drives it through three channels: a scheme
 * LiveData that styles the overlays, one-shot actions that hide overlays or navigate away, and a
 * state flow that binds buttons and shows the matching overlay. Clicks for a screen are merged,
 * throttled and kept in that screen's CompositeDisposable, which is cleared when the screen is
 * hidden or the activity is destroyed. Lottie update listeners fire view-model callbacks once
 * playback passes a configured fraction, and hiding goes through AnimationConfig callbacks that
 * end by removing the view.
 */
package uk.co.brilevia.costa.costa.features.game

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.AnimRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import uk.co.brilevia.costa.costa.R
import app.game.GameScheme
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.ClearGameNotification
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.Dismiss
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.Finish
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.HideError
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.HideExpired
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.HideInstructions
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.HideLoading
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.HideResult
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.OpenAccount
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.OpenTerms
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.PlayGameInNewActivity
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.Share
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction.ShowPlayLaterDialog
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.ErrorViewState
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.Closed
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.Idle
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.InstructionsViewState
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.LoadingViewState
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.LoseState
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameViewState.WinState
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.uimodule.R as UiR
import theme.base.BaseActivity
import app.game.scheme.GameSchemeHelper
import app.di.game.AnimationConfig
import app.ui.binding3.ButtonGuidelineBinding
import app.ui.binding3.ConstraintPanelBinding
import app.ui.binding3.DetailsBinding
import app.ui.binding3.AnimationBinding
import app.ui.binding3.LottieButtonBinding
import app.events.EventObserver
import timber.log.Timber
import customtabs.CustomTabsWarmer
import app.browser.CustomTabLauncher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable

class GameActivity : BaseActivity() {

    @Inject
    lateinit var gameSchemeHelper: GameSchemeHelper

    @Inject
    lateinit var viewModelFactory: GameViewModelFactory.Factory

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    /**
     * Lazily built on first access, which happens in onCreate when the scheme is observed;
     * requireNotNull throws IllegalArgumentException if the intent lacks game data, and
     * instructions default to shown when the flag is absent.
     */
    private val viewModel: GameViewModel by viewModels {
        viewModelFactory.create(
            requireNotNull(intent.getParcelableExtra<GameData>(EXTRA_GAME_DATA)),
            intent.getBooleanExtra(EXTRA_SHOW_INSTRUCTIONS, true)
        )
    }

    /**
     * One subscription container per screen that has buttons, so hiding one screen drops only its
     * own click handlers; the loading screen has none.
     */
    private val resultDisposables = CompositeDisposable()
    private val instructionsDisposables = CompositeDisposable()
    private val expiredDisposables = CompositeDisposable()
    private val errorDisposables = CompositeDisposable()

    /**
     * Kept as fields so the same listener instances can be removed from the Lottie views on hide;
     * the result listener is shared by the win and lose animation views.
     */
    private var resultAnimationListener: ValueAnimator.AnimatorUpdateListener? = null
    private var loadingAnimationListener: ValueAnimator.AnimatorUpdateListener? = null

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    private lateinit var rootView: FrameLayout

    private lateinit var gameInstructionsScreen: DetailsBinding
    private lateinit var gameLoadingScreen: AnimationBinding
    private lateinit var gameResultScreen: LottieButtonBinding
    private lateinit var gameErrorScreen: ConstraintPanelBinding
    private lateinit var gameExpiredScreen: ButtonGuidelineBinding

    private lateinit var scheme: GameScheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The framework content frame; every overlay is added into it directly rather than through
        // a content layout.
        rootView = findViewById(android.R.id.content)

        chromeCustomTabSetup.bind(this)

        // Inflated with attachToRoot false, so nothing is visible until showScreen adds the root
        // to rootView.
        gameInstructionsScreen = DetailsBinding.inflate(layoutInflater, rootView, false)
        gameLoadingScreen = AnimationBinding.inflate(layoutInflater, rootView, false)
        gameResultScreen = LottieButtonBinding.inflate(layoutInflater, rootView, false)
        gameErrorScreen = ConstraintPanelBinding.inflate(layoutInflater, rootView, false)
        gameExpiredScreen = ButtonGuidelineBinding.inflate(layoutInflater, rootView, false)

        viewModel.gameScheme.observe(this) {
            handleGameScheme(it)
        }

        gameSchemeHelper.visitedLinksData.observe(this) {
            chromeCustomTabSetup.warmUp(it)
        }

        // Actions are one-shot and routed to handleViewAction, which may finish the activity or
        // hide overlays.
        viewModel.gameActions.observe(this, EventObserver {
            handleViewAction(it)
        })

        // Must be started after the bindings above exist, since every state handler touches them.
        observeViewState()
    }

    /**
     * Clearing every screen's disposables releases the click subscriptions before the views go
     * away; collapseStack runs before super.onDestroy while the view model is still reachable.
     */
    override fun onDestroy() {
        instructionsDisposables.clear()
        resultDisposables.clear()
        expiredDisposables.clear()
        errorDisposables.clear()
        chromeCustomTabSetup.unbind(this)

        viewModel.collapseStack()

        super.onDestroy()
    }

    private fun handleViewAction(gameAction: GameAction) {
        when (gameAction) {
            is Finish -> {
                // The result layout is set to GONE by hideResultScreen's callback, so it is made
                // visible again here and faded in.
                gameResultScreen.constraintLayout.visibility = View.VISIBLE
                gameResultScreen.constraintLayout.startAnimation(
                    loadScreenAnimation(R.anim.activity_fade_in)
                )
            }
            is Dismiss, is GameAction.Close, is GameAction.Back -> finish()
            is GameAction.Retry -> Unit
            is Share -> shareGameScheme()
            is OpenTerms -> CustomTabLauncher.openUrl(this, getString(UiR.string.terms_and_conditions_url))
            is OpenAccount -> CustomTabLauncher.openUrl(this, getString(R.string.costa_account_home_url))
            is ShowPlayLaterDialog -> showGameDialog(gameAction)
            is ClearGameNotification -> {
                // Cancels the notification whose id the action carries.
                val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(gameAction.notificationId)
            }
            is PlayGameInNewActivity -> {
                // Relaunches with instructions off and a cross-fade, then finishes this instance
                // so only the new game stays on the back stack.
                startActivity(createIntent(this@GameActivity, gameAction.gameData, false))
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
                finish()
            }
            is HideInstructions -> hideInstructionsScreen(gameAction.animConfig)
            is HideError -> hideErrorScreen(gameAction.animConfig)
            is HideExpired -> hideExpiredScreen(gameAction.animConfig)
            is HideLoading -> hideLoadingScreen(gameAction.animConfig)
            is HideResult -> hideResultScreen(gameAction.animConfig)
        }
    }

    /**
     * Stores the scheme that share, the dialog, result binding and hideLoadingScreen read later;
     * any of those running before the first scheme arrives would throw on the lateinit field.
     */
    private fun handleGameScheme(gameScheme: GameScheme) {
        scheme = gameScheme

        gameSchemeHelper.setupMarkdown(this, scheme)
        gameSchemeHelper.applyInstructionsScreenStyle(gameInstructionsScreen, scheme)

        // Loading and result setup run in a lifecycleScope coroutine, so they may complete after
        // the error and expired styling below, and are cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            gameSchemeHelper.setupLoadingScreen(gameLoadingScreen, gameScheme)
            gameSchemeHelper.setupResultScreen(gameResultScreen, gameScheme)
        }

        gameSchemeHelper.applyErrorScreenStyle(gameErrorScreen, scheme)
        gameSchemeHelper.applyExpiredScreenStyle(gameExpiredScreen, scheme)
    }

    /**
     * Error buttons stay subscribed until the hide callback runs, whereas the expired screen drops
     * its button at once.
     */
    private fun hideErrorScreen(animConfig: AnimationConfig) {
        animConfig.addCallback {
            errorDisposables.clear()
        }
        hideScreenWithAnimation(gameErrorScreen.root, animConfig)
    }

    private fun hideExpiredScreen(animConfig: AnimationConfig) {
        expiredDisposables.clear()
        hideScreenWithAnimation(gameExpiredScreen.root, animConfig)
    }

    private fun hideInstructionsScreen(animConfig: AnimationConfig) {
        animConfig.addCallback {
            instructionsDisposables.clear()
        }
        hideScreenWithAnimation(gameInstructionsScreen.root, animConfig)
    }

    /**
     * createRootAnimation may return null, in which case only the cancel-and-unlisten callback and
     * the removal callback are registered.
     */
    private fun hideLoadingScreen(animConfig: AnimationConfig) {
        gameSchemeHelper.createRootAnimation(scheme, gameLoadingScreen.root)
            ?.let(animConfig::addCallback)
        animConfig.addCallback {
            gameLoadingScreen.animationView.cancelAnimation()
            gameLoadingScreen.animationView.removeUpdateListener(loadingAnimationListener)
        }
        hideScreenWithAnimation(gameLoadingScreen.root, animConfig)
    }

    private fun hideResultScreen(animConfig: AnimationConfig) {
        animConfig.addCallback {
            resultDisposables.clear()
            gameResultScreen.constraintLayout.clearAnimation()
            gameResultScreen.constraintLayout.visibility = View.GONE
            gameResultScreen.loadingAnimation.stopAndHideLottie()
            gameResultScreen.progressAnimation.stopAndHideLottie()
        }
        hideScreenWithAnimation(gameResultScreen.root, animConfig)
    }

    /**
     * The removal callback is registered after whatever the caller added, then hideImmediately is
     * called either at the end of a fade-out or straight away.
     */
    private fun hideScreenWithAnimation(view: View, animConfig: AnimationConfig) {
        animConfig.addCallback { removeScreenView(view) }

        if (animConfig.shouldAnimate) {
            view.startAnimation(loadScreenAnimation(R.anim.activity_fade_out) {
                animConfig.hideImmediately()
            })
        } else {
            // Detaches the listener of any fade still running on the view so its end cannot call
            // hideImmediately a second time.
            view.animation?.setAnimationListener(null)
            animConfig.hideImmediately()
        }
    }

    /**
     * Loads a fresh Animation on every call; a listener is attached only when an end callback is
     * given, and only its end event does anything.
     */
    private fun loadScreenAnimation(@AnimRes animRes: Int, onAnimationEnd: (() -> Unit)? = null): Animation {
        return AnimationUtils.loadAnimation(this@GameActivity, animRes).apply {
            onAnimationEnd?.apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit
                    override fun onAnimationEnd(animation: Animation?) = onAnimationEnd()
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
            }
        }
    }

    /**
     * Removes resultAnimationListener, which always refers to the listener from the most recent
     * result binding.
     */
    private fun LottieAnimationView.stopAndHideLottie() {
        cancelAnimation()
        visibility = View.GONE
        removeUpdateListener(resultAnimationListener)
    }

    /**
     * Clears any running animation before removal so an end listener cannot fire for a detached
     * view.
     */
    private fun removeScreenView(view: View) {
        view.clearAnimation()
        rootView.removeView(view)
    }

    /**
     * With CREATED the collection runs for the whole activity lifetime, including while it is
     * stopped, and is cancelled on destroy.
     */
    private fun observeViewState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                with(viewModel) {
                    viewState.collect { viewState ->
                        when (viewState) {
                            // Idle binds nothing; every other state binds its screen's buttons or
                            // animation and adds that screen to the frame.
                            Idle -> Unit
                            is LoadingViewState -> bindLoadingState(viewState)
                            is InstructionsViewState -> bindInstructionsButtons(viewState)
                            is ErrorViewState -> bindErrorButtons(viewState)
                            is LoseState -> bindLoseState(viewState)
                            is WinState -> bindWinState(viewState)
                            Closed -> bindExpiredState()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares the scheme's sharing text as plain text through a system chooser with no title.
     */
    private fun shareGameScheme() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, this@GameActivity.scheme.resultResources.sharingText)
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * The dialog is styled from the scheme; each button tracks the tap, runs the action carried by
     * ShowPlayLaterDialog and then dismisses.
     */
    private fun showGameDialog(gameAction: ShowPlayLaterDialog) {
        val dialog = GameDialogFragment.newInstance(
            gameSchemeHelper.createGameStyle(scheme),
            gameAction.expiryDate,
            gameAction.isPlayNowEnabled
        )
        dialog.callback = object : GameDialogFragment.Callback {
            @SuppressLint("SyntheticAccessor")
            override fun onPlayNowClicked(dialog: DialogFragment) {
                viewModel.trackPlayNowTap()
                gameAction.playAction()
                dialog.dismiss()
            }

            @SuppressLint("SyntheticAccessor")
            override fun onPlayLaterClicked(dialog: DialogFragment) {
                viewModel.trackPlayLaterTap()
                gameAction.laterAction()
                dialog.dismiss()
            }
        }
        dialog.show(supportFragmentManager, GameDialogFragment::class.java.simpleName)
    }

    /**
     * Each expired-button click asks the view model to dismiss the game; the screen fades in.
     */
    private fun bindExpiredState() {
        expiredDisposables.add(
            gameExpiredScreen.actionButton.clicks()
                .subscribe { viewModel.dismissGame() }
        )

        showScreen(gameExpiredScreen.root, shouldAnimate = true)
    }

    private fun bindErrorButtons(viewState: ErrorViewState) {
        if (viewState.showInternetToast) {
            Toast.makeText(this, UiR.string.check_internet, Toast.LENGTH_SHORT).show()
        }

        // Both buttons are mapped to the state's own lambdas so a single subscription can run and
        // classify them.
        val retryClicks = gameErrorScreen.costaButton.clicks()
            .map { viewState.retryAction }

        val laterClicks = gameErrorScreen.button.clicks()
            .map { viewState.laterAction }

        // throttleFirst passes the first click and drops the rest for 500 ms across both buttons:
        // taps at 0, 300 and 600 ms run the first and third.
        errorDisposables.addAll(
            Observable.merge(retryClicks, laterClicks)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { action ->
                    action()
                    // Compares function references: a retry also reports the state's error, a
                    // later tap is tracked; if both actions were one instance the retry branch
                    // wins.
                    when (action) {
                        viewState.retryAction -> viewModel.reportError(viewState.error)
                        viewState.laterAction -> viewModel.trackPlayLaterTap()
                    }
                }
        )

        showScreen(gameErrorScreen.root, shouldAnimate = true)
    }

    /**
     * Same merge-and-throttle pattern as the error screen; play is tracked as play-now and the
     * secondary button as play-later.
     */
    private fun bindInstructionsButtons(viewState: InstructionsViewState) {
        val primaryClicks = gameInstructionsScreen.primaryButton.clicks()
            .map { viewState.playAction }

        val secondaryClicks = gameInstructionsScreen.actionButton.clicks()
            .map { viewState.laterAction }

        instructionsDisposables.addAll(
            Observable.merge(primaryClicks, secondaryClicks)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    it()
                    when (it) {
                        viewState.playAction -> viewModel.trackPlayNowTap()
                        viewState.laterAction -> viewModel.trackPlayLaterTap()
                    }
                }
        )

        // Shown without a fade, unlike the error, expired and loading screens.
        showScreen(gameInstructionsScreen.root, shouldAnimate = false)
    }

    private fun bindLoadingState(viewState: LoadingViewState) {
        showScreen(gameLoadingScreen.root, shouldAnimate = true)

        // End fraction 1f with per-loop callbacks on, so onAnimationEnd runs on every update that
        // reaches the final frame, including on each repeat.
        loadingAnimationListener = AnimationEndListener("LOADING", 1f, viewState.onAnimationEnd, true)

        gameLoadingScreen.animationView.addAnimatorUpdateListener(loadingAnimationListener)
        gameLoadingScreen.animationView.playAnimation()
    }

    /**
     * The lose result plays the progress animation, takes its title from the scheme, uses the
     * scheme name as content and offers no content action.
     */
    private fun bindLoseState(viewState: LoseState) {
        bindResultState(
            animationFor = "LOST",
            animationView = gameResultScreen.progressAnimation,
            titleText = scheme.resultResources.loseTitle,
            contentText = gameSchemeHelper.getSchemeName(scheme),
            animationEnd = scheme.resultResources.loseAnimationEnd,
            hasAnotherGame = viewState.hasAnotherGame,
            nextAction = viewState.nextAction,
            laterAction = viewState.laterAction,
            onAnimationEnd = viewState.onAnimationEnd,
            contentTextAction = null
        )
    }

    /**
     * The win result plays the loading animation view, with title, content and content action
     * derived from the game data.
     */
    private fun bindWinState(viewState: WinState) {
        bindResultState(
            animationFor = "WIN",
            animationView = gameResultScreen.loadingAnimation,
            titleText = gameSchemeHelper.getTitleText(scheme, viewState.gameData),
            contentText = gameSchemeHelper.getContentText(scheme, viewState.gameData),
            animationEnd = scheme.resultResources.winAnimationEnd,
            hasAnotherGame = viewState.hasAnotherGame,
            nextAction = viewState.nextAction,
            laterAction = viewState.laterAction,
            onAnimationEnd = viewState.onAnimationEnd,
            contentTextAction = viewState.contentTextAction
        )
    }

    private fun bindResultState(
        animationFor: String,
        animationView: LottieAnimationView,
        titleText: String,
        contentText: String,
        animationEnd: Float,
        hasAnotherGame: Boolean,
        nextAction: () -> Unit,
        laterAction: (() -> Unit)?,
        onAnimationEnd: () -> Unit,
        contentTextAction: (() -> Unit)?
    ) {

        // Throws IllegalArgumentException unless laterAction is non-null exactly when there is
        // another game; the secondary button below relies on this.
        require(hasAnotherGame && laterAction != null || !hasAnotherGame && laterAction == null) {
            "laterAction must be defined only when there is another game to play"
        }

        // The title text goes into subtitleView while the content is rendered as markdown into
        // titleView.
        gameResultScreen.subtitleView.text = titleText

        gameSchemeHelper.setMarkdownContent(gameResultScreen.titleView, contentText)

        gameResultScreen.secondaryButton.visibility = if (hasAnotherGame) {
            View.VISIBLE
        } else {
            View.GONE
        }

        gameResultScreen.iconView.visibility = if (contentTextAction != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val allClicksObservable = mutableListOf<Observable<() -> Unit>>()

        // Both branches send nextAction; only the label changes, between the scheme's play-again
        // text and the shared continue string.
        if (hasAnotherGame) {
            gameResultScreen.actionButton.text = scheme.commonResources.playAgainText
            gameResultScreen.actionButton.clicks()
                .map { nextAction }
                .run(allClicksObservable::add)
        } else {
            gameResultScreen.actionButton.setText(UiR.string.continue_button)
            gameResultScreen.actionButton.clicks()
                .map { nextAction }
                .run(allClicksObservable::add)
        }

        if (contentTextAction != null) {
            gameResultScreen.iconView.clicks()
                .map { contentTextAction }
                .run(allClicksObservable::add)
        }

        laterAction?.let { action ->
            gameResultScreen.secondaryButton.clicks()
                .map { action }
                .run(allClicksObservable::add)
        }

        // Replaces the previous result listener; once-only by default, so with animationEnd 0.8
        // the first update at or past 0.8 fires onAnimationEnd and later ones are ignored.
        resultAnimationListener = AnimationEndListener(animationFor, animationEnd, { onAnimationEnd() })

        // attach the disposable to the result disposable so it will be cancelled
        // later when the result screen is hidden
        resultDisposables.addAll(
            Observable.merge(allClicksObservable)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { action ->
                    action()
                    // First match wins; a continue tap with no further game matches nothing,
                    // because hasAnotherGame is false and a null later or content action never
                    // equals a non-null lambda.
                    when {
                        hasAnotherGame && action == nextAction -> viewModel.trackNextTap()
                        action == laterAction -> viewModel.trackPlayLaterTap()
                        action == contentTextAction -> viewModel.trackShareTap()
                    }
                }
        )

        // Shown without a fade; the Finish action later fades in the inner constraint layout.
        showScreen(gameResultScreen.root, shouldAnimate = false)

        // Visibility is restored here because stopAndHideLottie sets it to GONE when the result
        // screen is hidden.
        animationView.visibility = View.VISIBLE

        animationView.addAnimatorUpdateListener(resultAnimationListener)

        animationView.playAnimation()
    }

    /**
     * Adding a view that already has a parent throws IllegalStateException, so a screen already in
     * the frame is only logged.
     */
    private fun showScreen(view: View, shouldAnimate: Boolean = false) {
        // show the screen
        if (rootView.indexOfChild(view) != -1) {
            Timber.d("Screen already added to the layout")
        } else {
            rootView.addView(
                view,
                // add the view behind the other children
                0
            )
        }

        // The fade is started even when the view was already present, so a repeated state restarts
        // it.
        if (shouldAnimate) {
            val anim = loadScreenAnimation(R.anim.activity_fade_in)

            view.startAnimation(anim)
        }
    }

    /**
     * Turns a ValueAnimator progress threshold into a completion callback for Lottie views.
     */
    private class AnimationEndListener(
        private val animationFor: String,
        private val animationEnd: Float,
        private val onAnimationEnds: () -> Unit,
        private val shouldCallAnimationEndOnEachLoop: Boolean = false
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Once set, blocks further calls unless per-loop callbacks are enabled.
         */
        private var hasEnded = false

        /**
         * Fires whenever the animated fraction is at or beyond animationEnd; in once-only mode
         * only the first such update counts.
         */
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            if (valueAnimator.animatedFraction >= animationEnd
                && (shouldCallAnimationEndOnEachLoop || !hasEnded)
            ) {
                onAnimationEnds()
                hasEnded = true
            }
        }
    }

    /**
     * Builds the launch intent; its extras are the ones the view model factory reads.
     */
    companion object Launcher {
        private const val EXTRA_GAME_DATA = "EXTRA_GAME_DATA"
        private const val EXTRA_SHOW_INSTRUCTIONS = "EXTRA_SHOW_INSTRUCTIONS"

        fun createIntent(
            context: Context,
            gameData: GameData,
            showInstructions: Boolean = true
        ): Intent {
            // Game data is stored as a Parcelable extra and showInstructions defaults to true,
            // matching the default used when reading it back.
            return Intent(context, GameActivity::class.java)
                .putExtra(EXTRA_GAME_DATA, gameData)
                .putExtra(EXTRA_SHOW_INSTRUCTIONS, showInstructions)
        }
    }
}

/*
 * Collects a coffee club card number, acting as the view for a presenter created in onCreate. The
 * presenter reads the text changes and the next and skip clicks, which are exposed as observables,
 * and drives the screen back through the overridden view methods. The presenter is resumed with
 * this activity in onResume, after the UI is reset to its default state, and paused in onPause.
 * Every error or success state first calls resetUiToDefaultState and then applies its own changes,
 * so earlier states never pile up.
 */
package uk.co.brilevia.costa.costa.features.coffeeclubcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_coffee_club_card.*
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton
import uk.co.brilevia.costa.costa.common.rx.view.clicks
import uk.co.brilevia.costa.costa.features.invitecode.InviteCodeActivity
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CoffeeClubCardActivity : DaggerAppCompatActivity(), CoffeeClubCardPresenter.CoffeeClubCardView {

    companion object Launcher {

        private const val EXTRA_SHOULD_USE_SKIP_SUBTITLE = "EXTRA_SHOULD_USE_SKIP_SUBTITLE"

        /**
         * The flag travels as a boolean extra, and onCreate reads it back with false as the
         * default when the extra is missing.
         */
        fun createIntent(context: Context, shouldUseSkipSubtitle: Boolean): Intent {
            val createIntent = Intent(context, CoffeeClubCardActivity::class.java)
            createIntent.putExtra(EXTRA_SHOULD_USE_SKIP_SUBTITLE, shouldUseSkipSubtitle)
            return createIntent
        }

    }

    /**
     * DaggerAppCompatActivity fills this field during super.onCreate, so onCreate uses it only
     * after that call.
     */
    @Inject
    lateinit var presenterFactory: CoffeeClubCardPresenter.Factory
    /**
     * Set once in onCreate, which Android always runs before the onResume and onPause calls that
     * use it.
     */
    private lateinit var presenter: CoffeeClubCardPresenter

    /**
     * Lazy so the view is looked up only after setContentView. As an InitialValueObservable, it
     * emits the field's current text as soon as it is subscribed.
     */
    private val textChangedDelegate: InitialValueObservable<CharSequence> by lazy {
        coffeeClubCardNumber.textChanges()
    }

    private val nextClickedDelegate by lazy {
        nextButton.clicks()
    }

    private val skipClickedDelegate by lazy {
        skipButton.clicks()
    }

    /**
     * Both backgrounds are loaded once, on first use, and are then swapped in and out of the card
     * number field.
     */
    private val textBackgroundDelegate by lazy {
        ContextCompat.getDrawable(baseContext, R.drawable.edit_text_grey_background)
    }
    private val textBackground get() = textBackgroundDelegate

    private val textErrorBackgroundDelegate by lazy {
        ContextCompat.getDrawable(baseContext, R.drawable.text_error_background)
    }

    private val textErrorBackground get() = textErrorBackgroundDelegate

    override fun getNextClicked() = nextClickedDelegate

    override fun getSkipClicked() = skipClickedDelegate

    override fun getTextChanged() = textChangedDelegate

    override fun setNextButtonState(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    /**
     * The next button starts disabled here and only becomes enabled through setNextButtonState or
     * a later state change.
     */
    fun resetUiToDefaultState() {
        coffeeClubCardNumber.background = textBackground
        coffeeClubCardNumber.isEnabled = true
        errorImageView.visibility = View.GONE
        errorMessage.visibility = View.GONE
        errorMessage.text = null
        successTick.visibility = View.GONE
        nextButton.setState(ProgressButton.State.STATE_DISABLED)
        skipButton.isEnabled = true
    }

    /**
     * Must run after resetUiToDefaultState, because the reset re-enables the skip button and the
     * card number field.
     */
    private fun disableControls() {
        nextButton.isEnabled = false
        skipButton.isEnabled = false
        coffeeClubCardNumber.isEnabled = false
    }

    override fun getCardNumber() = coffeeClubCardNumber.text.toString()

    /**
     * Resets first so a leftover success tick or disabled field from an earlier state is cleared
     * before the error is shown.
     */
    fun showError(value: SpannableString) {
        resetUiToDefaultState()
        coffeeClubCardNumber.background = textErrorBackground
        errorImageView.visibility = View.VISIBLE
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = value
    }

    override fun openInviteCodeScreen() {
        startActivity(Intent(this, InviteCodeActivity::class.java))
    }

    override fun progressToNextScreenWithDelay() {
        resetUiToDefaultState()
        disableControls()
        // The 600 ms timer keeps the tick on screen before the invite code screen opens, while the
        // disabled controls block further input.
        successTick.visibility = View.VISIBLE
        Observable
                .timer(600, TimeUnit.MILLISECONDS)
                .subscribe {
                    openInviteCodeScreen()
                }
    }

    override fun showNextLoading() {
        nextButton.setState(ProgressButton.State.STATE_LOADING)
    }

    override fun updateCardNumber(cardNumber: String) {
        coffeeClubCardNumber.setText(cardNumber)
    }

    override fun showNoInternetConnection() {
        resetUiToDefaultState()
        Toast.makeText(
                this,
                R.string.no_internet_connection,
                Toast.LENGTH_SHORT
        ).show()
    }

    override fun setCoffeeClubSubHeader(stringId: Int) {
        coffeeClubSubHeader.text = getString(stringId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coffee_club_card)
        // A missing extra counts as false, so the presenter gets a defined value even when the
        // intent was built without createIntent.
        presenter = presenterFactory.create(intent.getBooleanExtra(EXTRA_SHOULD_USE_SKIP_SUBTITLE, false))
        coffeeClubCardNumber.addTextChangedListener(object : CardNumberTextWatcher(coffeeClubCardNumber) {
            override fun afterTextChanged(s: Editable) {
                // Detached while formatting so the watcher's own edits don't trigger it again
                coffeeClubCardNumber.removeTextChangedListener(this)
                // The parent watcher runs here and may rewrite the text without re-entering this
                // listener.
                super.afterTextChanged(s)
                coffeeClubCardNumber.addTextChangedListener(this)
            }
        })
    }

    override fun onPause() {
        // The presenter is paused before the activity's own pause handling runs.
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reset before resuming so the presenter starts from the default UI, even if the activity
        // was left in an error or loading state.
        resetUiToDefaultState()

        presenter.resume(this)
    }

    override fun showErrorFromResource(resource: Int) {
        val errorMessage = SpannableString(getString(resource))
        showError(errorMessage)
    }

    override fun showErrorWithLoginLink() {

        val errorText = SpannableString(getText(R.string.coffee_club_error_card_registered))

        // Uses the message view's current default color, so the link range gets the same color as
        // the rest of the error text.
        val textColor = errorMessage.textColors.defaultColor

        val foregroundSpan = ForegroundColorSpan(textColor)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Intent(this@CoffeeClubCardActivity, LoginActivity::class.java).also {
                    startActivity(it)
                    // Finishing removes this screen, so going back from login does not return to
                    // it.
                    finish()
                }
            }
        }

        // The login link is marked in the string resource with an <annotation name="login"> tag
        errorText.getSpans(0, errorText.length, Annotation::class.java).forEach {
            // Only annotations whose key is name and value is login become links. If the resource
            // has no such tag, the error is shown as plain text.
            if (it.key == "name" && it.value == "login") {
                val spanStart = errorText.getSpanStart(it)
                val spanEnd = errorText.getSpanEnd(it)
                errorText.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                errorText.setSpan(foregroundSpan, spanStart, spanEnd, 0)
            }
        }

        // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpan.
        errorMessage.movementMethod = LinkMovementMethod.getInstance()
        showError(errorText)
    }
}

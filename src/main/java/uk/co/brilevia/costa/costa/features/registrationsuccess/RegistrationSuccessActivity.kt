/*
 * Shows the screen after registration. onCreate reads the points and an optional referral result
 * from the launching intent, builds a presenter with them through the injected factory, and
 * attaches this activity as the presenter's view. Through that view interface the activity exposes
 * confirmButtonClicked and implements displayInfo and onConfirmButtonClicked. displayInfo fills
 * the name, cup image, points and a partly highlighted top-up message, and onConfirmButtonClicked
 * opens the notification prompt. The presenter is assigned in onCreate and detached in onDestroy.
 */
package uk.co.brilevia.costa.costa.features.registrationsuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.Observable

import javax.inject.Inject

import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.analytics.uxcam.UxAnalytics
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton
import uk.co.brilevia.costa.costa.common.extensions.text.findRange
import uk.co.brilevia.costa.costa.common.extensions.text.setClickableSpan
import uk.co.brilevia.costa.costa.common.extensions.text.setForegroundColor
import uk.co.brilevia.costa.costa.common.extensions.view.clicks
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.ReferralCodeResult
import uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPromptActivity
import uk.co.brilevia.costa.costa.helpers.ReferralPoints

class RegistrationSuccessActivity : DaggerAppCompatActivity(), RegistrationSuccessPresenter.View {

    companion object {
        private const val EXTRA_POINTS = "extra_points"
        private const val EXTRA_REFERRAL_CODE_RESULT = "extra_referral_code_result"

        /**
         * Clearing the task while starting a new one leaves this screen as the only one in its
         * task, so back does not return to the previous screens.
         */
        fun start(context: Context, points: Int, result: ReferralCodeResult?) {
            context.startActivity(Intent(context, RegistrationSuccessActivity::class.java)
                .putExtra(EXTRA_POINTS, points)
                .putExtra(EXTRA_REFERRAL_CODE_RESULT, result)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * The lazy delegate delays findViewById until first access. That access has to come after
     * setContentView in onCreate, because before it the button is not in the view tree.
     */
    override val confirmButtonClicked: Observable<Unit> by lazy {
        findViewById<CostaButton>(R.id.confirmButton).clicks()
    }

    @Inject
    lateinit var registrationSuccessPresenterFactory: RegistrationSuccessPresenter.Factory

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    private lateinit var registrationSuccessPresenter: RegistrationSuccessPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_success)

        findViewById<TextView>(R.id.firstNameTextView)
                .also { uxAnalytics.trackViews(it) }

        // getInt gives 0 when the key is missing, so the exception is thrown only when the intent
        // carries no extras at all.
        val points = intent?.extras?.getInt(EXTRA_POINTS) ?: throw IllegalArgumentException("Points must not be null!")
        // This is null when start was given no result; the factory takes it as nullable.
        val referralCodeResult = intent?.extras?.getParcelable<ReferralCodeResult>(EXTRA_REFERRAL_CODE_RESULT)
        registrationSuccessPresenter = registrationSuccessPresenterFactory.create(points, referralCodeResult)
        // Attaching comes after the assignment, so the presenter already exists when it starts
        // using this view.
        registrationSuccessPresenter.attach(this)
    }

    /**
     * The message is set as a Spannable, so its highlighted parts keep their colour and click
     * spans in the TextView.
     */
    override fun displayInfo(firstName: String,
                             points: Int,
                             pounds: String,
                             clubCupStateImgRes: Int,
                             referred: Boolean,
                             referralPoints: ReferralPoints?) {
        findViewById<TextView>(R.id.firstNameTextView).text = firstName
        findViewById<ImageView>(R.id.cupImageView).setImageResource(clubCupStateImgRes)
        findViewById<TextView>(R.id.pointsTextView).text = points.toString()
        findViewById<TextView>(R.id.topUpMessageFontTextView).text =
                generateTopUpMessage(points, pounds, referred, referralPoints)
    }

    /**
     * Clearing the task again means back from the prompt does not come back to this screen.
     */
    override fun onConfirmButtonClicked() {
        startActivity(Intent(this, NotificationPromptActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
            or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onDestroy() {
        registrationSuccessPresenter.detach()
        super.onDestroy()
    }

    private fun generateTopUpMessage(points: Int,
                                     pounds: String,
                                     referred: Boolean,
                                     referralPoints: ReferralPoints?): Spannable {

        // A referred user gets two highlighted parts: the promo text built from points and pounds,
        // and the referral text built from referralPoints. Any other user gets a single
        // highlighted part built from pounds.
        val result = if (referred) {
            val promoCodeString = getString(R.string.top_up_message_content_using_promo_code, points.toString(), pounds)
            val referralCodeString = getString(R.string.top_up_message_content_using_referral_promo_code,
                    referralPoints?.firstTransactionPoints, referralPoints?.firstTransactionValue)
            SpannableString(getString(R.string.top_up_message_using_promo_code, promoCodeString, referralCodeString))
                    .withSpan(promoCodeString)
                    .withSpan(referralCodeString)
        } else {
            val costaCard = getString(R.string.top_up_message_content, pounds)
            SpannableString(getString(R.string.top_up_message, costaCard))
                    .withSpan(costaCard)
        }

        return result
    }

    // Makes the highlighted part of the text clickable and white.
    private fun SpannableString.withSpan(highlightedText: String): SpannableString {
        // The two values of the returned range are used as start and end by both setters below, so
        // the click span and the colour span cover the same characters.
        val range = this.findRange(highlightedText)

        this.setClickableSpan(this@RegistrationSuccessActivity, range.first, range.second)
        this.setForegroundColor(this@RegistrationSuccessActivity, range.first, range.second, R.color.white)

        // Returning the same instance lets generateTopUpMessage chain one call for each
        // highlighted part.
        return this
    }
}

/*
 * An Android screen where the user types an invite code. It is the passive view for
 * InviteCodePresenter: it exposes button clicks and text edits as observables for the presenter to
 * subscribe to. The presenter then switches the layout between idle, loading, success and error by
 * calling the state methods below. Every state method looks its views up again with findViewById,
 * so all of them depend on the layout set in onCreate.
 */
package uk.co.brilevia.costa.costa.features.invitecode

import android.os.Bundle
import android.text.InputFilter
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import javax.inject.Inject
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton
import uk.co.brilevia.costa.costa.common.extensions.view.clicks
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.ReferralCodeResult
import uk.co.brilevia.costa.costa.features.register.RegisterActivity
import uk.co.brilevia.costa.costa.helpers.ReferralPoints

class InviteCodeActivity : DaggerAppCompatActivity(), InviteCodePresenter.View {

    /**
     * Lazy, so findViewById runs only on first read. That read must come after setContentView, or
     * the lookup finds no view and clicks() fails on null.
     */
    override val nextClicked: Observable<Unit> by lazy { findViewById<ProgressButton>(R.id.nextButton)
        .clicks()
    }

    override val skipClicked: Observable<Unit> by lazy { findViewById<CostaButton>(R.id.skipButton)
            .clicks()
    }

    /**
     * An InitialValueObservable emits the field's current text at once on subscribe, and then
     * emits on every edit.
     */
    override val textChanges: InitialValueObservable<CharSequence> by lazy { findViewById<EditText>(R.id.inviteCode)
        .textChanges()
    }

    @Inject lateinit var presenter: InviteCodePresenter

    /**
     * The idle state. Next stays disabled and only showSuccess re-enables it, while skip and the
     * field accept input. All success and error feedback is hidden and the grey field background
     * is restored.
     */
    override fun defaultState() {
        findViewById<ProgressBar>(R.id.loadingIndicator)
                .visibility = GONE
        findViewById<ProgressButton>(R.id.nextButton)
                .isEnabled = false
        findViewById<CostaButton>(R.id.skipButton)
                .isEnabled = true
        findViewById<EditText>(R.id.inviteCode)
                .isEnabled = true
        findViewById<ImageView>(R.id.successTick)
                .visibility = GONE
        findViewById<AppCompatTextView>(R.id.successMessage)
                .visibility = GONE
        findViewById<AppCompatTextView>(R.id.errorMessage)
                .visibility = GONE
        findViewById<ImageView>(R.id.errorIcon)
                .visibility = GONE
        findViewById<EditText>(R.id.inviteCode)
                .background =
                ContextCompat.getDrawable(this, R.drawable.edit_text_grey_background)
    }

    /**
     * Controls disabled by showLoading are left as they are here. The field is focused so the user
     * can correct the code.
     */
    override fun showError() {
        findViewById<AppCompatTextView>(R.id.errorMessage)
                .visibility = VISIBLE
        findViewById<ImageView>(R.id.errorIcon)
                .visibility = VISIBLE
        findViewById<EditText>(R.id.inviteCode)
                .background =
                ContextCompat.getDrawable(this, R.drawable.text_error_background)
        findViewById<EditText>(R.id.inviteCode).requestFocus()
    }

    override fun showServiceUnavailable() {
        Toast.makeText(this, R.string.service_unavailable_message, Toast.LENGTH_SHORT).show()
        findViewById<EditText>(R.id.inviteCode).requestFocus()
    }

    override fun openRegisterScreen(result: ReferralCodeResult) {
        startActivity(RegisterActivity.newIntent(this, result))
    }

    /**
     * Placing the caret at the text length puts the cursor after the code. For example, "AB12"
     * leaves the caret at index 4. setText also fires textChanges, so the presenter sees this
     * value.
     */
    override fun setInviteCode(codeFromDL: String) {
        findViewById<EditText>(R.id.inviteCode).setText(codeFromDL)
        findViewById<EditText>(R.id.inviteCode).setSelection(codeFromDL.length)
    }

    /**
     * Locks the field and both buttons so no second submission or skip can start while a check is
     * pending.
     */
    override fun showLoading() {
        findViewById<EditText>(R.id.inviteCode).isEnabled = false
        findViewById<ProgressButton>(R.id.nextButton).isEnabled = false
        findViewById<CostaButton>(R.id.skipButton).isEnabled = false
        findViewById<ProgressBar>(R.id.loadingIndicator).visibility = VISIBLE
    }

    /**
     * The message is formatted from the first-transaction points and value. Enabling next lets the
     * user continue with this result.
     */
    override fun showSuccess(referralPoints: ReferralPoints) {
        findViewById<ImageView>(R.id.successTick).visibility = VISIBLE
        findViewById<AppCompatTextView>(R.id.successMessage).text = getString(R.string.invite_code_success,
                referralPoints.firstTransactionPoints,
                referralPoints.firstTransactionValue)
        findViewById<AppCompatTextView>(R.id.successMessage).visibility = VISIBLE
        findViewById<ProgressButton>(R.id.nextButton).isEnabled = true
    }

    override fun showNoInternetConnection() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
        findViewById<EditText>(R.id.inviteCode).requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_code)

        val inviteCodeView = findViewById<EditText>(R.id.inviteCode)
        // AllCaps is appended so any filters declared in the layout are kept. Typed "ab1" becomes
        // "AB1", and text set through setText passes the same filters.
        inviteCodeView.filters = inviteCodeView.filters  + InputFilter.AllCaps()

        // Attached only after setContentView, because the lazy observables and state methods need
        // the inflated views.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}

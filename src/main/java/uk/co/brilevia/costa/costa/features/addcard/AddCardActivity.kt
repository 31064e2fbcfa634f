/*
 * Runs an add-card flow inside a WebView, with this activity acting as the passive view for an
 * injected presenter. The presenter is attached in onCreate once the WebView is configured and
 * detached in onDestroy, and it hears about every resume in between. It decides which URL to load,
 * when the loading state shows and how the screen closes. The inner web client reports page starts
 * and finishes to it and asks it about each navigation.
 */
package uk.co.brilevia.costa.costa.features.addcard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import dagger.android.support.DaggerAppCompatActivity
import java.net.URI
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_addcard.*
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.analytics.uxcam.UxAnalytics
import uk.co.brilevia.costa.costa.data.payment.api.model.Card

class AddCardActivity : DaggerAppCompatActivity(), AddCardPresenter.AddCardView {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AddCardActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: AddCardPresenter
    @Inject lateinit var uxAnalytics : UxAnalytics

    /**
     * The card goes back to the caller twice, as its uid and as the whole object. The caller can
     * read either key from the result data.
     */
    override fun closeWithSuccess(addedCard: Card) {
        val result = Intent().apply {
            putExtra("ADDED_CARD_UID", addedCard.uid)
            putExtra("ADDED_CARD", addedCard)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun showErrorMessage() {
        AlertDialog.Builder(this)
            .setTitle(R.string.addcard_error_title)
            .setMessage(R.string.addcard_error_message)
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { presenter.onErrorDismissed() }
            .show()
    }

    override fun closeWithFailure() {
        // This custom code differs from RESULT_OK (-1) and RESULT_CANCELED (0). Callers can
        // therefore tell a failure apart from the user backing out.
        setResult(99)
        finish()
    }

    override fun browse(url: URI) {
        webview.loadUrl(url.toString())
    }

    /**
     * The loading views and the WebView are always shown in opposite states. Cancelling the
     * animation when it is hidden keeps it from running unseen.
     */
    override fun showLoading(show: Boolean) {
        loadingTamperAnimation.visibility = if (show) View.VISIBLE else View.GONE
        loadingMessageTextView.visibility = if (show) View.VISIBLE else View.GONE
        webview.visibility = if (show) View.GONE else View.VISIBLE

        if (show) {
            loadingTamperAnimation.playAnimation()
        } else {
            loadingTamperAnimation.cancelAnimation()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addcard)
        toolbarTitle.setText(R.string.add_new_card)
        loadingMessageTextView.setText(R.string.loading)

        webview.settings.javaScriptEnabled = true
        webview.webViewClient = AddCardWebViewClient()

        // Attaching comes after the WebView setup, so any browse or showLoading call made during
        // attach finds the views ready.
        presenter.attachView(this)
        uxAnalytics.occludeSensitiveViews(webview)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class AddCardWebViewClient : WebViewClient() {
        // Once a URL has been intercepted, finished page loads no longer end the loading state.
        private var initialLoad: Boolean = true

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (initialLoad) {
                presenter.onPageLoadingChanged(false)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            presenter.onPageLoadingChanged(true)
        }

        /**
         * Returning true stops the WebView loading the URL itself. URI.create throws on a
         * malformed string.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: String): Boolean {
            initialLoad = false
            return presenter.shouldOverrideUrl(URI.create(request))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only the first one.
        presenter.onViewResumed()
    }
}

/*
 * Shows a 3DS payment page in a WebView and turns its outcome into an activity result for the
 * caller. The URL given to createIntent reaches the view model through the injected factory. URLs
 * emitted by pageUrl are loaded into the WebView. PaymentWebViewClient reports page start, finish,
 * errors and app-scheme redirects to the view model. The view model's error event returns
 * RESULT_CANCELED with an error name, and its success event returns RESULT_OK, each closing the
 * screen.
 */
package uk.co.brilevia.costa.costa.features.payments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import analytics.Analytics2 as UxAnalytics
import theme.base.BaseActivity
import databinding.ActivityPayment3dsBinding
import app.events.EventObserver
import javax.inject.Inject
import resources.R
import threeds.Payment3dsViewModel

class Payment3dsActivity : BaseActivity() {

    /**
     * Created lazily on first access in observeViewModel; if EXTRA_URL is missing, requireNotNull
     * throws IllegalArgumentException with the given message.
     */
    private val viewModel by viewModels<Payment3dsViewModel> {
        viewModelFactory.create(
            requireNotNull(intent?.getStringExtra(EXTRA_URL)) { "EXTRA_URL must not be null!" }
        )
    }

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory.Factory

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    private lateinit var binding: ActivityPayment3dsBinding

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayment3dsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title.setText(R.string.payment_3ds_title)

        binding.webView.settings.run {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            // File and content-provider access are disabled, and HTTP subresources on an HTTPS
            // page are blocked.
            allowContentAccess = false
            allowFileAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.webViewClient = PaymentWebViewClient()

        // Observers are attached before loadPage is called, so pageUrl and loading changes it
        // triggers have a receiver.
        observeViewModel()

        viewModel.loadPage()

        uxAnalytics.occludeViews(binding.webView)
    }

    private fun observeViewModel() {
        viewModel.loading().observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // The error's name is returned under EXTRA_ERROR_3DS so the caller can tell which failure
        // cancelled the payment.
        viewModel.errorEvent().observe(this, EventObserver { error ->
            setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR_3DS, error.name))
            finish()
        })

        viewModel.pageUrl().observe(this) { url -> binding.webView.loadUrl(url) }

        viewModel.successEvent().observe(this) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    @SuppressLint("SyntheticAccessor")
    private inner class PaymentWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            viewModel.onPageFinished()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Errors for any resource, not only the main page, are reported to the view model as a
            // page error.
            viewModel.onPageError()
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The default handler cancels the load on an SSL error, and the view model is then
            // told of a page error.
            super.onReceivedSslError(view, handler, error)
            viewModel.onPageError()
        }

        // Payment redirects to the app scheme are handed to the view model instead of being loaded
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (!url.startsWith(PAYMENT_REDIRECT_PREFIX) || URLUtil.isNetworkUrl(url)) {
                false
            } else {
                viewModel.onPaymentRedirect(url)
                true
            }
        }
    }

    companion object Launcher {

        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_ERROR_3DS = "extra_error_3ds"
        private const val PAYMENT_REDIRECT_PREFIX = "shopapp://payment/datacash/"

        fun createIntent(context: Context, url: String) =
            Intent(context, Payment3dsActivity::class.java).putExtra(EXTRA_URL, url)
    }
}

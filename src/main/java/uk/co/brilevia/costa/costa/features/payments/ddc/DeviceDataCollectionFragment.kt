/*
 * Hosts a WebView that loads a device-data page passed in as HTML, and relays what happens there
 * to the view model. onViewCreated sets up JavaScript and a bridge named Android, passes on the
 * WebView's user-agent string, then loads the HTML the view model emits. The WebClient records the
 * Accept header of the first request and turns load, HTTP and SSL errors into view-model calls.
 * Scripts call Android.receiveMessage, which reaches the view model on the UI thread. When the
 * view model emits a result, the parent fragment or activity is told through
 * DeviceDataCollectionListener.onFinished.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import theme.base.ThemedFragment
import app.ui.binding3.WebViewBinding
import app.events.EventObserver
import logging.Logger
import viewmodel.DeviceDataCollectionViewModelFactory
import javax.inject.Inject

class DeviceDataCollectionFragment : ThemedFragment() {

    companion object {
        /**
         * The HTML goes under extra_html, the key the viewModel delegate reads, so a fragment
         * built without this factory fails when its view model is first created.
         */
        fun newInstance(html: String): DeviceDataCollectionFragment = DeviceDataCollectionFragment().apply {
            arguments = bundleOf(
                "extra_html" to html
            )
        }
    }

    private var _binding: WebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = requireNotNull(_binding)

    @Inject lateinit var viewModelFactoryFactoryDeviceDataCollection: DeviceDataCollectionViewModelFactory.ViewModelFactoryProvider

    private val webClient = WebClient()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebViewBinding.inflate(inflater, container, false).also { this._binding = it }.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            // Local file and content URLs are refused, and HTTP resources on an HTTPS page are
            // blocked.
            settings.allowContentAccess = false
            settings.allowFileAccess = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webViewClient = webClient
            // Lets page scripts call window.Android.receiveMessage.
            addJavascriptInterface(JavascriptAndroidInterface(), "Android")
        }

        // Must run before any message arrives, since onMessageReceived reports
        // NO_USER_AGENT_HEADER_VALUE while this value is null.
        viewModel.setUserAgentValue(binding.webView.settings.userAgentString)

        // The view model keeps the HTML in LiveData, which replays it to each new view, so a
        // recreated view loads the page again.
        viewModel.html.observe(viewLifecycleOwner) { html ->
            binding.webView.loadData(html, "text/html", "UTF-8")
        }

        // The parent fragment is preferred over the activity, and whichever is used must implement
        // DeviceDataCollectionListener or the cast throws ClassCastException.
        viewModel.result.observe(
            viewLifecycleOwner,
            EventObserver { ((parentFragment ?: requireActivity()) as DeviceDataCollectionListener).onFinished() }
        )
    }

    override fun onDestroyView() {
        // Posts from receiveMessage after this point find no binding and are skipped.
        _binding = null
        super.onDestroyView()
    }

    @Keep
    private inner class JavascriptAndroidInterface {

        @Suppress("unused")
        @SuppressLint("SyntheticAccessor")
        @Keep
        @JavascriptInterface
        fun receiveMessage(message: String): Boolean {
            _binding?.webView?.post {
                Logger.i("Received message through Javascript Interface: $message")
                viewModel.onMessageReceived(message)
            }
            // The script always gets true, even when the message was dropped.
            return true
        }
    }

    private val viewModel: DeviceDataCollectionViewModel by viewModels {
        // Runs on first access to viewModel, in onViewCreated, so the injected provider must be
        // set by then.
        val html = arguments?.getString("extra_html") ?: throw IllegalArgumentException("HTML must not be null")
        viewModelFactoryFactoryDeviceDataCollection.create(html)
    }

    @SuppressLint("SyntheticAccessor")
    private inner class WebClient : WebViewClient() {
        // Only the Accept header of the first intercepted request is recorded.
        private var acceptHeaderSent = false

        /**
         * Any failed load, whichever request it belongs to, ends collection as GENERIC_WEB_VIEW.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            viewModel.onWebViewError()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            viewModel.onHttpError()
        }

        /**
         * The default handler cancels the SSL request, so the load stops before the error is
         * reported.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            viewModel.onSslError()
        }

        /**
         * Returning super's null lets the WebView load every request itself; only the headers are
         * read here.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if (!acceptHeaderSent) {
                viewModel.setAcceptHeaderValue(request.requestHeaders["Accept"])
                acceptHeaderSent = true
            }
            return super.shouldInterceptRequest(view, request)
        }
    }
}

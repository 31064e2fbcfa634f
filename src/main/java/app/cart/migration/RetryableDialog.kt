/*
 * Runs a Single on behalf of a calling dialog while staying invisible, and shows itself, with a
 * message and retry and cancel buttons, only once an attempt fails. onCreateView wraps the given
 * action so each subscription shows progress and each error shows a message, then subscribes at
 * once. The first outcome, success or failure, calls the caller's dismissCaller. Retries reuse the
 * same wrapped action until one succeeds or the user cancels, and either of those dismisses this
 * dialog.
 */
package app.cart.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources4.ErrorCodes
import app.ui.binding3.ResultsBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import uk.co.renmerex.coremodule.domain.exception.isNoInternet
import uk.co.renmerex.coremodule.domain.exception.matchesFirstComposite

class RetryableDialog<T : Any>() : DialogFragment() {

    private lateinit var action: RetryableSingleAction<T>
    private var disposable: Disposable? = null
    /**
     * Set on the first error and never cleared, so the caller is dismissed once and this dialog is
     * revealed once.
     */
    private var hasFailed = false

    private var _binding: ResultsBinding? = null
    private val binding get() = requireNotNull(_binding)

    constructor(retryableSingleAction: RetryableSingleAction<T>) : this() {
        action = retryableSingleAction
    }

    private fun subscribe(retryableAction: RetryableSingleAction<T>) {
        disposable = retryableAction
            .source
            .subscribe(
                /* onSuccess = */
                {
                    // Here success is the wrapped handler from onCreateView, which runs the
                    // caller's handler and then dismisses this dialog, while action still names
                    // the caller's original callbacks.
                    with(retryableAction) {
                        // The caller is dismissed here only while no attempt has failed yet;
                        // after a failure it was already dismissed in onError.
                        if (!hasFailed) {
                            action.dismissCaller()
                        }
                        success(it)
                    }
                },
                /* onError = */
                {
                    timber.log.Timber.e(it)

                    // On the first failure the caller is dismissed and this dialog is revealed for retrying.
                    if (!hasFailed) {
                        action.dismissCaller()
                        activity?.runOnUiThread {
                            dialog?.window?.decorView?.visibility = View.VISIBLE
                        }
                        hasFailed = true
                    }
                }
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResultsBinding.inflate(inflater, container, false)
        dialog
            ?.window
            ?.decorView
            ?.visibility = View.GONE // Hidden until the first attempt fails.

        if (::action.isInitialized) {
            val retryableAction = RetryableSingleAction(
                source = action.source
                    .doOnSubscribe {
                        // Retry stays disabled while an attempt runs, so a new subscription can
                        // only start after the previous one ended in error; that is why subscribe
                        // may overwrite disposable.
                        binding.retryProgress.visibility = View.VISIBLE
                        binding.retryMessage.visibility = View.INVISIBLE
                        binding.retryButton.isEnabled = false
                    }
                    .doOnError {
                        // The no-internet message is used when the error itself, or the first
                        // error inside a composite, is a no-internet error; anything else gets the
                        // generic message.
                        binding.retryMessage.text = when {
                            it.isNoInternet || it.matchesFirstComposite(Throwable::isNoInternet) ->
                                getString(ErrorCodes.noInternetMessage)

                            else -> getString(ErrorCodes.genericErrorMessage)
                        }
                        binding.retryProgress.visibility = View.INVISIBLE
                        binding.retryMessage.visibility = View.VISIBLE
                        binding.retryButton.isEnabled = true
                    },
                success = {
                    action.success(it)
                    dismiss()
                },
                dismissCaller = { dismiss() }
            )

            binding.retryButton.clicks()
                .subscribe { subscribe(retryableAction) }
            binding.cancelButton.clicks()
                .subscribe { retryableAction.dismissCaller() }
            subscribe(retryableAction)
        } else if (activity?.isDestroyed == false) {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Disposing the running attempt keeps its doOnSubscribe and doOnError hooks from touching
        // the binding after it has been cleared.
        disposable?.takeUnless(Disposable::isDisposed)?.dispose()
    }
}

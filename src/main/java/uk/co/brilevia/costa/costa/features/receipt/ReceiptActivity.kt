/*
 * Shows the receipt for a placed order. It reads the order from the launching intent, passes it to
 * the view model and starts a download, then switches between the loading, error and page views as
 * the view model's state flow emits. Retry clicks start the download again. Once the pages are
 * rendered, the receiptShown flag and invalidateOptionsMenu bring in the share item, whose share
 * events come back through the events stream to sharePdf.
 */
package uk.co.brilevia.costa.costa.features.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import app.ui.binding3.ReceiptBinding
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.support.renderPagesToBitmaps
import app.support.sharePdf
import res.R
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks

class ReceiptActivity : BaseActivity() {

  override fun getThemeMode(): Theme = Theme.LIGHT

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * The view model is built lazily through the injected factory, so viewModelFactory must be set
   * before setPlacedOrder in onCreate first reads viewModel.
   */
  private val viewModel: ReceiptViewModel by viewModels { viewModelFactory }

  private val disposables: CompositeDisposable = CompositeDisposable()

  private lateinit var binding: ReceiptBinding
  /**
   * Starts false so the menu stays empty; only renderReceipt sets it, and nothing here resets it.
   */
  private var receiptShown: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ReceiptBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.footer.toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    binding.footer.title.text = getString(R.string.your_receipt)
    binding.loadingAnimationView.loadingText.text = getString(R.string.loading_receipt)

    // Starting this activity without the "SELECTED_ORDER" extra, for example other than through
    // createIntent, makes onCreate throw IllegalArgumentException.
    val currentOrder = intent.getParcelableExtra<PlacedOrder>("SELECTED_ORDER")
        ?: throw IllegalArgumentException("Required value was null.")
    viewModel.setPlacedOrder(currentOrder)

    viewModel.downloadReceipt()

    // The click subscription is held in disposables so onDestroy can clear it.
    disposables.add(
        binding.errorLayout.receiptRetryButton.clicks().subscribe {
          // Retry Downloading Receipt file
          viewModel.downloadReceipt()
        }
    )

    observeViewState()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Returning true with nothing inflated gives an empty menu until the receipt is shown.
    if (receiptShown) {
      menuInflater.inflate(R.menu.receipt, menu)
    }
    return true
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.share_receipt -> {
        viewModel.shareReceipt()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the screen view is tracked again after returning from the share
    // sheet.
    viewModel.trackScreenView()
  }

  private fun hideErrorLayout() {
    binding.errorLayout.root.visibility = HIDDEN_VISIBILITY
  }

  private fun hideLoadingAnimation() {
    binding.loadingAnimationView.root.visibility = HIDDEN_VISIBILITY
    binding.loadingAnimationView.loadingAnimation.cancelAnimation()
  }

  private fun showLoading() {
    hideErrorLayout()
    binding.loadingAnimationView.root.visibility = View.VISIBLE
    binding.loadingAnimationView.loadingAnimation.playAnimation()
  }

  private fun showError() {
    hideLoadingAnimation()
    binding.errorLayout.root.visibility = View.VISIBLE
  }

  /**
   * A null file still hides the loading and error views and sets the flag, but adds no pages.
   */
  private fun renderReceipt(displayReceipt: File?) {
    // The pages are already in binding.details once the receipt has been shown.
    if (receiptShown) return
    hideErrorLayout()
    hideLoadingAnimation()
    receiptShown = true
    invalidateOptionsMenu()

    // One image view per rendered page of the receipt
    displayReceipt?.also {
      // Pages are rendered at the container's current width, and a null result adds no views.
      it.renderPagesToBitmaps(renderedWidth = binding.details.width)?.forEach { bitmap ->
        val imageView = ImageView(this)
        imageView.setImageBitmap(bitmap)
        binding.details.addView(imageView)
      }
    }
  }

  private fun observeViewState() {
    lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return, so each restart receives the
      // current state again; renderReceipt adds the page views to binding.details only once.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.collect { state ->
          when (state) {
            // Leaves whatever views are visible unchanged.
            ReceiptViewModel.LoadingState -> {
              // Do nothing
            }
            // Processing hides the error layout and plays the animation, while an error stops the
            // animation and shows the retry layout.
            ReceiptViewModel.ProcessingState -> showLoading()
            ReceiptViewModel.ErrorState -> {
              showError()
            }
            is ReceiptViewModel.DisplayReceipt -> {
              renderReceipt(state.displayReceipt)
            }
          }

        }
      }
    }

    // Idle events are ignored, and a ShareFile event whose file is null shares nothing.
    viewModel.events.observe(this) {
      when (it) {
        is ReceiptViewModel.ReceiptEvent.Idle -> {
          // Do nothing
        }
        is ReceiptViewModel.ReceiptEvent.ShareFile ->
          it.shareFile
              ?.sharePdf(this)
      }
    }
  }

  companion object {
    /** Builds the intent carrying the selected order. */
    fun createIntent(
        context: Context,
        placedOrder: PlacedOrder
    ): Intent {
      val data = Bundle()
      data.putParcelable(
          "SELECTED_ORDER",
          placedOrder
      )
      return Intent(
          context,
          ReceiptActivity::class.java
      ).putExtras(data)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden layout takes no space.
     */
    private const val HIDDEN_VISIBILITY = View.GONE
  }
}

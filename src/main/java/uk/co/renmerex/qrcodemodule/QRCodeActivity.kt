/*
 * Shows a loyalty QR code screen: the card number, a QR bitmap, a list of opted-in offers and an
 * optional reward footer banner. All screen state comes from QRCodeViewModel. A flow of ViewState
 * values drives the offers area, card and QR views, while a LiveData of FooterState values drives
 * the reward banner, dialogs, terms page and wallet settings. The activity forwards clicks and
 * lifecycle points (start, resume) back to the view model, which answers with new states. onCreate
 * must inflate the binding and attach the adapter before any state is rendered, because every
 * render method writes through the binding.
 */
package uk.co.renmerex.qrcodemodule

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.StringProvider4
import analytics.Analytics2
import theme.base.BaseActivity
import app.binding2.ItemBinding
import app.binding2.ScreenBinding
import app.browser.CustomTabLauncher
import app.clicks.debouncedClicks
import errors2.GlobalError
import errors2.GlobalErrorDisplayHelper
import app.errors.GlobalErrorHandlerFactory
import app.events.EventObserver
import formatting.CardEnabledChecker
import formatting.LinkTextFormatter
import formatting.QrBitmaps
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.activeoffer.ActiveOffer
import permissions.PermissionRequester
import app.di3.ActiveOffersAdapter
import app.di3.Clearable
import app.resources4.ColorIds
import app.resources4.DimenIds
import app.resources4.ErrorCodes
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.Companion.RewardType.BIRTHDAY_CAKE
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.Companion.RewardType.FREE_DRINK
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.Companion.RewardType.TREAT_DROP
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.Empty
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.FooterState
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.ViewState
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * Every injected field below is first read in onCreate or later, after super.onCreate has run, so
 * each lateinit is only touched once injection has had its chance to fill it.
 */
class QRCodeActivity : BaseActivity() {
  @Inject
  internal lateinit var walletService: PermissionRequester

  @Inject
  internal lateinit var adapter: ActiveOffersAdapter

  @Inject
  internal lateinit var uxAnalytics: Analytics2

  @Inject
  internal lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

  @Inject
  internal lateinit var qrCodeNavigation: Clearable

  @Inject
  internal lateinit var viewModelFactory: QrCodeViewModelFactory.AssistedInterface

  @Inject
  internal lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

  @Inject
  internal lateinit var getRewardsTermsAndConditionsUseCase: StringProvider4

  private lateinit var binding: ScreenBinding

  override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

  /**
   * The size is read from resources on each access, not cached. The same pixel size is given to
   * the view model factory and to QrBitmaps.create, so the data and the bitmap agree. A zero size
   * fails fast with IllegalStateException.
   */
  private val qrCodeSize: Int
    get() = resources.getDimensionPixelSize(DimenIds.qr_code_size).also {
      check(it > 0) { "QR Code size must be greater than 0 or assigned" }
    }

  /**
   * The factory lambda runs once, on first access of viewModel. It then reads qrCodeSize, so
   * resources must be available by then.
   */
  private val viewModel: QRCodeViewModel by viewModels { viewModelFactory.create(qrCodeSize) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Attached before the content is built, so errors raised during the rest of setup have a
    // fragment manager to show in.
    globalErrorHandlerFactory.attach(supportFragmentManager)

    binding = ScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.toolbar.title.setText(ErrorCodes.qr_code_title)

    // The callback's flag alone decides whether the wallet button starts visible. A later ShowGPay
    // state can still override it.
    walletService.requestPermission(this) { showButton ->
      if (showButton) {
        binding.saveToAndroidPayImageView.visibility = View.VISIBLE
      } else {
        binding.saveToAndroidPayImageView.visibility = View.GONE
      }
    }

    // Passes the card number and QR views to the analytics occludeViews call, so they are not
    // recorded in plain form.
    uxAnalytics.occludeViews(
      binding.cardNumberTextView,
      binding.qrCodeImageView,
    )

    binding.run {
      saveToAndroidPayImageView.setOnClickListener { viewModel.onSaveToAndroidPayClick() }

      headerLayout.retryButton.setOnClickListener { viewModel.refreshOffers() }

      retryOffersButton.setOnClickListener { viewModel.refreshOffers() }

      // Both buttons do the same thing; only their visibility differs, set by showAddOfferButton
      // and showChangeOfferButton.
      addOfferButton.setOnClickListener { qrCodeNavigation.clear() }
      changeOfferButton.setOnClickListener { qrCodeNavigation.clear() }
    }

    // The extra is only true when the screen is opened through createDashboardShopIntent. A
    // missing extra counts as false.
    viewModel.onFooterBannerEnabled(intent.getBooleanExtra(NAVIGATED_VIA_DASHBOARD_SHOP_BUTTON, false))

    // The adapter is attached before observation begins, so the first ShowOffers state already has
    // a list to fill.
    setupOffersList()
    observeViewState()
  }

  private fun setupOffersList() {
    binding.activeOffersList.run {
      layoutManager = LinearLayoutManager(this@QRCodeActivity, RecyclerView.VERTICAL, false)
      adapter = this@QRCodeActivity.adapter
    }
  }

  /**
   * Runs on every return to the foreground, so offers and footer banner offers are fetched again
   * each time, after initialise from onStart.
   */
  override fun onResume() {
    super.onResume()
    viewModel.refreshOffers()
    viewModel.onLoadFooterBannerOffers()
  }

  override fun onStart() {
    super.onStart()
    viewModel.initialise()
  }

  private fun observeViewState() {
    lifecycleScope.launch {
      // Collection runs while the activity is at least CREATED. It keeps applying states while the
      // screen is stopped, and it is cancelled once the activity is destroyed.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.viewStateFlow.collect { viewState ->
          when (viewState) {
            Empty -> Unit
            is ViewState.ShowLoadingOffers -> showLoadingMessage()
            is ViewState.HideOffers -> hideOffers()
            is ViewState.ShowLoading -> setOffersLoading(viewState.show)
            is ViewState.ShowNoOptedInOffers -> showNoOffers(viewState.shouldShowNoOffers)
            is ViewState.ShowOffers -> showOffers(viewState.optedInOffers)
            is ViewState.ShowCardNumber -> showCardNumber(viewState.cardNumber, viewState.show)
            is ViewState.ShowGPay -> setSaveToAndroidPayVisible(viewState.show)
            is ViewState.ShowQrCode -> setQrCodeBitmap(viewState.qrCode)
            is ViewState.ShowBannerError -> setBannerErrorVisible(viewState.show)
            is ViewState.ShowBottomError -> showErrorState(viewState.show)
            is ViewState.ShowRefreshing -> setCheckingOffersVisible(viewState.show)
            is ViewState.ShowNoOffers -> showAddOfferButton()
            is ViewState.ShowVoucherOffers -> showChangeOfferButton()
          }
        }
      }
    }

    viewModel.footerBannerLiveData.observe(
      this,
      EventObserver { viewAction ->
        when (viewAction) {
          // States map to methods whose names do not match them. Ready opens the dialog, Dismissed
          // shows the offer-added text and Refreshing opens the terms page. Change these pairings
          // only with the view model in view.
          Empty -> Unit
          FooterState.ShowWallet -> setupAndroidWallet()
          is FooterState.SetRewardButtonState -> setAddButtonState(viewAction.buttonState)
          is FooterState.ShowRewardBanner -> showRewardBanner(viewAction.rewardType, viewAction.textResId)
          is FooterState.ShowError -> showError()
          FooterState.Ready -> showRemoveOfferDialog()
          FooterState.Hidden -> hideRewardBanner()
          FooterState.Dismissed -> showOfferAdded()
          FooterState.Refreshing -> showTermsAndConditions()
        }
      },
    )
  }

  /**
   * Turns the raw int array into a square bitmap of qrCodeSize pixels.
   */
  private fun setQrCodeBitmap(qrCode: IntArray) {
    binding.qrCodeImageView.setImageBitmap(QrBitmaps.create(qrCode, qrCodeSize))
  }

  private fun showCardNumber(
    cardNumber: String,
    show: Boolean,
  ) {
    // The text is always set; the show flag only controls whether the group is visible.
    binding.cardNumberTextView.text = CardEnabledChecker.addWhitespaceAfterEachFourDigits(cardNumber)
    binding.cardNumberGroup.visibility = if (show) View.VISIBLE else View.GONE
  }

  private fun setSaveToAndroidPayVisible(show: Boolean) {
    binding.saveToAndroidPayImageView.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Only changes the animation's accessibility description; nothing becomes visible here.
   */
  private fun showLoadingMessage() {
    binding.errorLayout.lottieAnimation.contentDescription = getString(ErrorCodes.loading_offers_message)
  }

  /**
   * Hides the whole offers area, including loading, error and checking views. A later state has to
   * show whichever parts it needs again.
   */
  private fun hideOffers() {
    binding.offerAddedTextView.visibility = View.GONE
    binding.offersContentLayout.visibility = View.GONE
    binding.offersButtonLayout.visibility = View.GONE
    binding.loading.root.visibility = View.GONE
    binding.checkingLatestOffersView.visibility = View.GONE
    binding.bannerErrorView.visibility = View.GONE
    binding.bottomErrorGroup.visibility = View.GONE
  }

  /**
   * The loading view is errorLayout, which also holds the Lottie animation. For true, content and
   * buttons are hidden, the loader is shown and the animation plays. For false, the reverse
   * happens and the animation is cancelled.
   */
  fun setOffersLoading(loading: Boolean) {
    binding.offersContentLayout.visibility = if (loading) View.GONE else View.VISIBLE
    binding.offersButtonLayout.visibility = if (loading) View.GONE else View.VISIBLE
    binding.loading.root.visibility = if (loading) View.VISIBLE else View.GONE

    when {
      loading -> binding.errorLayout.lottieAnimation.playAnimation()
      else -> binding.errorLayout.lottieAnimation.cancelAnimation()
    }
  }

  /**
   * The list is hidden in both cases. For true, the button container and the opted-in text are
   * hidden, and the no-offers text and image are shown. For false, the button container and the
   * opted-in text are shown, and the text and image are hidden.
   */
  private fun showNoOffers(noOffers: Boolean) {
    binding.buttonContainer.visibility = if (noOffers) View.GONE else View.VISIBLE

    binding.divider.visibility = View.VISIBLE
    binding.noOffersView.visibility = View.VISIBLE

    binding.activeOffersList.visibility = View.GONE

    binding.noOffersInclude.noOptedInOffersText.visibility = if (noOffers) View.GONE else View.VISIBLE
    binding.noOffersInclude.noOffersText.visibility = if (noOffers) View.VISIBLE else View.GONE
    binding.noOffersInclude.noOffersImage.visibility = if (noOffers) View.VISIBLE else View.GONE
  }

  /**
   * Submits the list to the adapter, then shows the list and its surrounding views and hides the
   * empty view.
   */
  private fun showOffers(optedInOffers: List<ActiveOffer>) {
    adapter.submitList(optedInOffers)
    binding.noOffersView.visibility = View.GONE

    binding.activeOffersList.visibility = View.VISIBLE
    binding.buttonContainer.visibility = View.VISIBLE
    binding.divider.visibility = View.VISIBLE
    binding.offerAddedTextView.visibility = View.VISIBLE
  }

  private fun showChangeOfferButton() {
    binding.changeOfferButton.visibility = View.VISIBLE
    binding.addOfferButton.visibility = View.GONE
  }

  private fun showAddOfferButton() {
    binding.addOfferButton.visibility = View.VISIBLE
    binding.changeOfferButton.visibility = View.GONE
  }

  private fun setBannerErrorVisible(show: Boolean) {
    binding.bannerErrorView.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * The reward footer is hidden whether or not the error is shown. A later ShowRewardBanner is
   * needed to bring it back.
   */
  private fun showErrorState(show: Boolean) {
    binding.bottomErrorGroup.visibility = if (show) View.VISIBLE else View.GONE
    binding.offersContentLayout.visibility = if (show) View.GONE else View.VISIBLE
    binding.offersButtonLayout.visibility = if (show) View.GONE else View.VISIBLE
    binding.layoutAddReward.root.visibility = View.GONE
  }

  fun showError() {
    globalErrorDisplayHelper.displayError(
      this,
      GlobalError(
        errorTitle = ErrorCodes.error_title,
        errorMessage = ErrorCodes.error_message,
        positiveButtonRes = ErrorCodes.ok,
      ),
    )
  }

  /**
   * While checking for offers, the offer buttons are hidden, and they come back when the check
   * ends.
   */
  private fun setCheckingOffersVisible(show: Boolean) {
    binding.checkingLatestOffersView.visibility = if (show) {
      View.VISIBLE
    } else {
      View.GONE
    }
    binding.offersButtonLayout.visibility = if (show) View.GONE else View.VISIBLE
  }

  private fun showTermsAndConditions() {
    // Opens whatever address the use case returns in a custom tab.
    CustomTabLauncher.openUrl(this@QRCodeActivity, getRewardsTermsAndConditionsUseCase.execute())
  }

  //region Footer Banner Methods

  private fun showRemoveOfferDialog() {
    // Informational only: the single OK button just dismisses the dialog, and nothing is sent back
    // to the view model.
    AlertDialog
      .Builder(this)
      .setTitle(ErrorCodes.offer_dialog_title)
      .setMessage(ErrorCodes.offer_dialog_message)
      .setCancelable(true)
      .setPositiveButton(ErrorCodes.ok) { dialog, _ -> dialog.dismiss() }
      .show()
  }

  /**
   * Shows the offer-added text and the offer buttons, but does not hide the reward banner; Hidden
   * does that.
   */
  private fun showOfferAdded() {
    binding.offerAddedTextView.visibility = View.VISIBLE
    binding.offersButtonLayout.visibility = View.VISIBLE
  }

  private fun setAddButtonState(buttonState: ProgressButton.ButtonState) {
    binding.progressLayout.progressButton.setState(buttonState)
  }

  /**
   * layoutAddReward and progressLayout are the same view, so the label and icon changes below land
   * in the banner shown here. Each reward type shows one icon. TREAT_DROP keeps its label text
   * unchanged. A null textResId clears the shown label.
   */
  private fun showRewardBanner(rewardType: QRCodeViewModel.Companion.RewardType, textResId: Int?) {
    binding.layoutAddReward.root.visibility = View.VISIBLE
    binding.loadingLayout.root.visibility = View.GONE
    binding.offersButtonLayout.visibility = View.GONE
    setupTermsText()
    when (rewardType) {
      TREAT_DROP -> {
        binding.progressLayout.thirdLabel.visibility = View.GONE
        binding.progressLayout.secondLabel.visibility = View.GONE
        binding.progressLayout.secondIcon.visibility = View.GONE
        binding.progressLayout.firstIcon.visibility = View.GONE
        binding.progressLayout.thirdIcon.visibility = View.VISIBLE
      }

      FREE_DRINK -> {
        binding.progressLayout.thirdLabel.visibility = View.VISIBLE
        binding.progressLayout.secondLabel.visibility = View.GONE
        binding.progressLayout.thirdLabel.text = textResId?.let { getString(it) }
        binding.progressLayout.secondIcon.visibility = View.VISIBLE
        binding.progressLayout.firstIcon.visibility = View.GONE
        binding.progressLayout.thirdIcon.visibility = View.GONE
      }

      BIRTHDAY_CAKE -> {
        binding.progressLayout.secondLabel.visibility = View.VISIBLE
        binding.progressLayout.thirdLabel.visibility = View.GONE
        binding.progressLayout.secondLabel.text = textResId?.let { getString(it) }
        binding.progressLayout.firstIcon.visibility = View.VISIBLE
        binding.progressLayout.secondIcon.visibility = View.GONE
        binding.progressLayout.thirdIcon.visibility = View.GONE
      }
    }

    // A new subscription is made on each call. Debounced taps send this call's rewardType to
    // onRewardSelect.
    binding.progressLayout.progressButton.debouncedClicks().subscribe {
      viewModel.onRewardSelect(rewardType)
    }
  }

  /**
   * The details string is inserted into the full terms sentence. LinkTextFormatter styles that
   * part in the link colour and runs the lambda when it is tapped. LinkMovementMethod is needed
   * for taps on a clickable span to reach it.
   */
  private fun setupTermsText() {
    val termsText = getString(ErrorCodes.terms_and_conditions_details)
    val termsSpannableString =
      getString(ErrorCodes.terms_and_conditions_text, termsText)
    binding.progressLayout.firstLabel.movementMethod = LinkMovementMethod.getInstance()
    binding.progressLayout.firstLabel.text =
      LinkTextFormatter.format(
        SpannableString(termsSpannableString),
        this,
        termsText,
        ColorIds.link_text,
      ) {
        // The view model answers with FooterState.Refreshing, which opens the terms page through
        // showTermsAndConditions.
        viewModel.onTermsRefreshing()
      }
  }

  private fun hideRewardBanner() {
    binding.layoutAddReward.root.visibility = View.GONE
  }

  private fun setupAndroidWallet() {
    walletService.openPermissionSettings(this)
  }

  /**
   * Only request code 2000 is handled. OK opens the pay URL. Cancel is ignored. Any other result
   * code shows a short error toast.
   */
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      2000 -> when (resultCode) {
        RESULT_OK -> {
          val saveToAndroidPayUrl = Uri.parse(getString(ErrorCodes.save_to_android_pay_url))
          try {
            // Tracking runs only if the view intent started. If no app can handle it,
            // ActivityNotFoundException skips the tracking call.
            startActivity(Intent(Intent.ACTION_VIEW, saveToAndroidPayUrl))
            viewModel.onTrackWalletClicked()
          } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
          }
        }

        RESULT_CANCELED -> {
        }

        else -> Toast.makeText(this, ErrorCodes.error_message, Toast.LENGTH_SHORT).show()
      }
    }
  }

  //endregion
  companion object intentFactory {
    /**
     * Key shared by createDashboardShopIntent, which writes it, and onCreate, which reads it with
     * a default of false.
     */
    private const val NAVIGATED_VIA_DASHBOARD_SHOP_BUTTON = "navigatedViaDashboardShopButton"

    fun createIntent(context: Context): Intent {
      return Intent(context, QRCodeActivity::class.java)
    }

    fun createDashboardShopIntent(context: Context): Intent {
      return Intent(context, QRCodeActivity::class.java)
        .putExtra(NAVIGATED_VIA_DASHBOARD_SHOP_BUTTON, true)
    }
  }
}

// The screen's views under the names this activity gives them, over ScreenBinding's ids.
private val ScreenBinding.toolbar get() = promoLayout
private val ScreenBinding.saveToAndroidPayImageView get() = iconImage
private val ScreenBinding.cardNumberTextView get() = emptyText
private val ScreenBinding.cardNumberGroup get() = emptyGroup
private val ScreenBinding.qrCodeImageView get() = logoImage
private val ScreenBinding.retryOffersButton get() = secondaryButton
private val ScreenBinding.addOfferButton get() = actionButton
private val ScreenBinding.changeOfferButton get() = emptyButton
private val ScreenBinding.activeOffersList get() = recyclerView
private val ScreenBinding.offerAddedTextView get() = subtitleText
private val ScreenBinding.offersContentLayout get() = bannerLayout
private val ScreenBinding.offersButtonLayout get() = tabLayout
/**
 * The same include whose Lottie animation setOffersLoading plays and cancels.
 */
private val ScreenBinding.loading get() = errorLayout
private val ScreenBinding.checkingLatestOffersView get() = overlayFrame
/**
 * The root of headerLayout, whose retryButton calls refreshOffers from onCreate.
 */
private val ScreenBinding.bannerErrorView get() = headerLayout.root
private val ScreenBinding.bottomErrorGroup get() = contentGroup
private val ScreenBinding.buttonContainer get() = bottomFrame
private val ScreenBinding.divider get() = dividerView
private val ScreenBinding.noOffersView get() = cardFrame
private val ScreenBinding.noOffersInclude get() = loadingLayout
private val ScreenBinding.layoutAddReward get() = progressLayout
/**
 * Reached through noOffersInclude, so that include's binding is an ItemBinding; showNoOffers
 * toggles these three views.
 */
private val ItemBinding.noOptedInOffersText get() = bodyText
private val ItemBinding.noOffersText get() = titleText
private val ItemBinding.noOffersImage get() = icon

/*
 * Drives the order menu screen by loading categories and products, matching them and turning them
 * into menu pages, while also tracking the basket. Results land in one ViewState flow; one-off
 * navigation goes out through the viewActions LiveData as Event objects. Nothing loads until
 * bindStreams subscribes. From then on, refreshSubject carries a skip-cache flag that restarts the
 * menu load and also triggers cart creation. The cart calls share basketLoadingCount, so the
 * basket spinner stays on while any of them is still running. onCleared disposes every
 * subscription made by bindStreams.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsEvent
import analytics3.ScreenState as AnalyticsScreen
import app.cart2.CartTotalsProvider as CartMiniSummary
import app.cart2.CartStateFetcher
import app.cart2.EmptyCartUseCase
import app.cart2.GetCartUseCase
import app.cart2.GetOrCreateCartUseCase
import app.resources6.R.string as CoreStrings
import errors2.GlobalError
import errors2.GlobalErrorHandler
import app.events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import timber.log.Timber
import app.menu.MenuPage
import app.menu.MenuItemBuilder as MenuPageItemsFactory
import app.menu.MainCategory as ProductCategory
import app.customisation.categories.MenuItemAdapter.MenuItem as MenuContent
import app.error.isNetworkFailure as isNetworkError
import kotlin.jvm.optionals.getOrNull as orNull
import ordering.ProductCategoryMatcher
import app.auth.StoreRepository as SelectedStoreChanges
import app.di.prefs.CollectStoreState as TableNumberChanges
import productmenu.ProductCategoryLoader
import productmenu.ProductMenuLoader
import uk.co.brilevia.costa.costa.features.home.orders.OrderTypeMapper
import app.resources6.R.string as AppStrings
import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.home.orders.CategoryId
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicInteger

class OrdersViewModel(
    private val getMenu: ProductMenuLoader,
    private val getSortedActiveCategories: ProductCategoryLoader,
    private val observeRecentOrderBannerConfigurationUseCase: app.home.orders.ObserveRecentOrderBannerUseCase,
    private val productCategoryMatcher: ProductCategoryMatcher,
    private val selectedStoreChanges: SelectedStoreChanges,
    private val tableNumberChanges: TableNumberChanges,
    private val cartMiniSummary: CartMiniSummary,
    private val createCartIfNotAvailable: GetOrCreateCartUseCase,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val fetchCartUseCase: EmptyCartUseCase,
    private val getCachedCart: CartStateFetcher,
    private val refreshedCart: GetCartUseCase,
    private val currencyFormat: NumberFormat,
    private val getOrdersOnChangePointViewActionUseCase: OrderTypeMapper,
    private val globalErrorHandler: GlobalErrorHandler,
    private val headerTextFactory: HeaderTextMapper,
) : ViewModel() {

    /**
     * Every writer goes through update { copy(...) }, which is an atomic compare-and-set, so two
     * streams changing different fields cannot overwrite each other's changes.
     */
    private val _viewState = MutableStateFlow(ViewState())

    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Starts with a Nothing event. postValue can be called from any thread, but if two values are
     * posted before the main thread runs, only the last one is delivered.
     */
    private val _viewActions = MutableLiveData<Event<OrdersViewAction>>(Event(OrdersViewAction.Nothing))
    val viewActions: LiveData<Event<OrdersViewAction>> = _viewActions

    /**
     * The Boolean is the skip-cache flag: false lets the loaders use their cache and true forces a
     * fresh load. The default false is what starts the first menu load when bindStreams
     * subscribes.
     */
    private val refreshSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
    /**
     * Each emission reloads the cart state. Only requestRefresh emits into it.
     */
    private val skipCacheSubject: io.reactivex.rxjava3.subjects.PublishSubject<Any> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Carries the totals read after fetchCart. They are merged with the live totals stream, so
     * both reach the same state update.
     */
    private val cartMiniSummarySubject: io.reactivex.rxjava3.subjects.PublishSubject<CartMiniSummary.Result> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Counts cart operations still in flight; the basket spinner is hidden only when this returns
     * to zero.
     */
    private val basketLoadingCount = AtomicInteger(0)

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Becomes true after a menu result that did not come from the cache, or after a load error.
     * requestRefresh only forces a menu reload once it is true.
     */
    private var menuLoaded = false
    /**
     * Only stored here and read back through isMenuCacheEnabled; no stream in this class reads it.
     */
    private var shouldCacheMenu = true

    sealed interface OrdersViewAction {
        object NavigateBack : OrdersViewAction
        object OpenCheckout : OrdersViewAction
        data class GoToSelectStoreScreen(val selectionType: SelectionType) : OrdersViewAction
        object OpenProductSearch : OrdersViewAction
        data class JumpToMenuPage(val position: Int) : OrdersViewAction
        object Nothing : OrdersViewAction
    }

    /**
     * Runs once per ViewModel instance, so the screen is tracked once per instance, not on every
     * view re-creation.
     */
    init {
        compositeAnalyticsTracker.trackScreen(AnalyticsScreen.OrderMenu)
    }

    fun onNavigateBack() {
        _viewActions.postValue(Event(OrdersViewAction.NavigateBack))
    }

    /**
     * The action posted is whatever getOrderType returns, so it may be any OrdersViewAction, not
     * only OpenCheckout.
     */
    fun onCheckoutClicked() {
        _viewActions.postValue(Event(getOrdersOnChangePointViewActionUseCase.getOrderType()))
    }

    /**
     * Categories failing hasProducts are dropped. Each page id is the category id as a string.
     * Items are built from the subcategories when there are any; otherwise the category itself is
     * passed as a single group. For example, a category with two subcategories passes a
     * two-element list to buildMenuItems.
     */
    fun buildMenuPages(categories: Map<CategoryId, ProductCategory>): List<MenuPage> =
        categories.values.toList()
            .filter { category -> category.hasProducts }
            .map { category ->
                MenuPage(
                    id = category.id.id.toString(),
                    name = category.name,
                    items = MenuPageItemsFactory.buildMenuItems(
                        category,
                        if (category.subcategories.isNotEmpty()) {
                            category.subcategories.values.toList()
                        } else {
                            listOf(category)
                        }
                    )
                )
            }

    /**
     * Always reloads the cart. The menu is reloaded with the cache skipped only after a load has
     * finished; before that, the load already in progress is left to continue.
     */
    fun requestRefresh() {
        skipCacheSubject.onNext(Any())
        if (menuLoaded) refreshSubject.onNext(true)
    }

    /**
     * Emitting false makes switchMap cancel any running menu load and restart one that may use the
     * cache. Because it goes through refreshSubject, it also triggers cart creation.
     */
    fun clearSkipCache() {
        refreshSubject.onNext(false)
    }

    fun setMenuCacheEnabled(enabled: Boolean) {
        shouldCacheMenu = enabled
    }

    /**
     * Each call subscribes every stream anew and adds the subscriptions to disposables. Three
     * streams (store, table number, cart totals) write into headerText by handing
     * headerTextFactory the current header together with their own value.
     */
    fun bindStreams() {
        disposables.addAll(
            selectedStoreChanges.observeStore()
                .observeOn(schedulersProvider.mainThread())
                .subscribe { orderStore ->
                    _viewState.update { state ->
                        state.copy(
                            headerText = headerTextFactory.getHeaderText(
                                storeName = orderStore.storeName,
                                currentHeaderText = state.headerText
                            ),
                        )
                    }
                },

            tableNumberChanges.collectStoreNumberChanges()
                .observeOn(schedulersProvider.mainThread())
                .subscribe { tableNumberOptional ->
                    _viewState.update { state ->
                        state.copy(
                            headerText = headerTextFactory.getHeaderText(
                                tableNumber = tableNumberOptional.orNull(),
                                currentHeaderText = state.headerText
                            ),
                        )
                    }
                },

            refreshSubject
                .doOnNext { skipCache ->
                    _viewState.update { state ->
                        state.copy(
                            showLoading = ShowLoading(!skipCache),
                            hideError = HideError(true),
                            showMenu = ShowMenu(skipCache),
                        )
                    }
                    // The update above shows the spinner and hides the menu for a load that allows
                    // the cache. A skip-cache reload keeps the current menu visible with no
                    // spinner, so a background refresh does not blank the screen.
                    Logger.d("Loading menu... skipping cache?: $skipCache")
                }
                .switchMap { skipCache ->
                    Observable.zip(
                        getSortedActiveCategories.load(skipCache).toObservable()
                            .doOnSubscribe { Timber.d("Fetching categories... skipping cache?: $skipCache") },
                        getMenu.load(skipCache).toObservable()
                            .doOnSubscribe { Timber.d("Fetching products... skipping cache?: $skipCache") }
                    ) { categoriesMap, productsMap ->
                        Pair(
                            productCategoryMatcher.match(categoriesMap.first, productsMap.first),
                            categoriesMap.second || productsMap.second
                        )
                    }
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.mainThread())
                        .doOnError { throwable ->
                            setMenuError(throwable)
                            // Zip waits for both loaders and ORs their from-cache flags. On error
                            // the state shows the error, and menuLoaded is set so a later
                            // requestRefresh can retry. The inner stream is then replaced by
                            // never(), so the outer subscription survives and the next
                            // refreshSubject value starts a fresh inner load.
                            menuLoaded = true
                        }
                        .onErrorResumeNext { Observable.never() }
                }
                .map { Pair(buildMenuPages(it.first.productMainCategories), it.second) }
                .subscribe({ result ->
                    Logger.d("Received menu ${result.first}, fetched from cache?: ${result.second}")
                    // Cached pages are shown at once. If either part came from the cache, true is
                    // emitted to fetch fresh data; this restarts the switchMap and also runs the
                    // cart-creation stream. Trace: initial false gives a cached result, the pages
                    // show, true is emitted, a fresh result arrives and menuLoaded becomes true.
                    setMenuPages(result.first)
                    showMenuLoaded()
                    if (result.second) {
                        Logger.d("Menu was fetched from cache, reloading the menu skipping the cache")
                        refreshSubject.onNext(true)
                    } else {
                        menuLoaded = true
                    }
                }, { Logger.e(it) }),

            observeRecentOrderBannerConfigurationUseCase.execute()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe({ recentOrderBannerConfiguration ->
                    if (recentOrderBannerConfiguration == RecentOrderBannerState.HideRecentOrderBanner) {
                        // Hide only sets the flag and leaves any earlier placed order in place;
                        // the placedOrder getter masks it. Configuration values other than these
                        // two leave the state unchanged.
                        _viewState.update { state ->
                            state.copy(hidePreviousOrderBar = HidePreviousOrderBar(true))
                        }
                    } else if (recentOrderBannerConfiguration is RecentOrderBannerState.ShowRecentOrderBanner) {
                        _viewState.update { state ->
                            state.copy(
                                // A later Show lifts an earlier Hidden (the stream starts hidden).
                                hidePreviousOrderBar = HidePreviousOrderBar(false),
                                showPreviousOrderBar = ShowPreviousOrderBar(recentOrderBannerConfiguration.lastPlacedOrder)
                            )
                        }
                    }
                }, { Logger.e(it) }),

            cartMiniSummary.observeTotals()
                .mergeWith(cartMiniSummarySubject)
                .observeOn(schedulersProvider.mainThread())
                .onErrorReturn {
                    // An error is turned into a zero total, zero items and an empty Csd;
                    // onErrorReturn then completes the stream, so no later totals are received.
                    CartMiniSummary.Result(BigDecimal.ZERO, 0, Cart.Csd(false, false, null, null))
                }
                .subscribe { totals ->
                    _viewState.update { state ->
                        state.copy(
                            headerText = headerTextFactory.getHeaderText(
                                subLocationLabel = totals.csd.subLocationLabel,
                                currentHeaderText = state.headerText
                            ),
                            showTotalCartPrice = ShowTotalCartPrice(
                                currencyFormat.format(totals.totalPrice),
                                totals.itemCount
                            ),
                            showNumberOfProductsInCart = ShowNumberOfProductsInCart(totals.itemCount),
                        )
                    }
                },

            // Skips the initial value of the refresh subject
            refreshSubject.skip(1L)
                .flatMapSingle {
                    // Every refreshSubject value after the first gets or creates the cart.
                    // doFinally runs on success or error, so the counter stays balanced. Errors
                    // then become never(), so the outer stream is not terminated.
                    createCartIfNotAvailable.getCart()
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.mainThread())
                        .doOnSubscribe { startBasketLoading() }
                        .doFinally { stopBasketLoading() }
                        .onErrorResumeNext { Single.never() }
                }
                .subscribe(),

            skipCacheSubject
                .flatMapSingle { getCachedCart.loadCartState() }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doOnNext { cartState ->
                    if (cartState !is CartState.CartCreated) {
                        // The basket spinner is shown only while a cart that is not yet created is
                        // being refreshed. A cart already in the CartCreated state is refreshed
                        // silently.
                        startBasketLoading()
                    }
                }
                .flatMapSingle { cartState ->
                    refreshedCart.execute()
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.mainThread())
                        .doFinally {
                            // Tests the same cartState as the start call, so each increment is
                            // matched by exactly one decrement.
                            if (cartState !is CartState.CartCreated) {
                                stopBasketLoading()
                            }
                        }
                        .onErrorResumeNext { Single.never() }
                }
                .subscribe(),
        )
    }

    fun isMenuCacheEnabled(): Boolean = shouldCacheMenu

    /**
     * Null or empty input uses the default position. Otherwise the first page whose id equals the
     * code, or which holds a product with that sku, wins. With pages [Picked for you, Hot drinks,
     * Food], a sku on the Food page gives 2 and an unmatched code gives 1. Whenever the default is
     * used, items must be non-empty, since first() throws NoSuchElementException on an empty list.
     */
    fun scrollToCategory(categoryToScroll: String?, items: List<MenuPage>) {
        val category = if (categoryToScroll.isNullOrEmpty()) null else categoryToScroll

        // Without a matching page, the "Picked for you" page is skipped
        val position = category?.let { code ->
            items.firstOrNull { it.containsProduct(code) }
                ?.let(items::indexOf)
                ?: run {
                    val firstItem = items.first()
                    if (firstItem.id == "Picked for you") 1 else 0
                }
        } ?: run {
            val firstItem = items.first()
            if (firstItem.id == "Picked for you") 1 else 0
        }

        _viewActions.postValue(Event(OrdersViewAction.JumpToMenuPage(position)))
    }

    /**
     * Runs fetchCart and reloads the menu allowing the cache. The false emission also runs cart
     * creation through the skip(1) stream.
     */
    fun reloadMenu() {
        fetchCart()
        refreshSubject.onNext(false)
    }

    fun logCategorySelected(categoryName: String) {
        compositeAnalyticsTracker.track(AnalyticsEvent.MenuCategorySelected(categoryName))
    }

    /**
     * Clearing first means the false emission reaches no subscriber; it only resets the
     * BehaviorSubject's latest value.
     */
    override fun onCleared() {
        disposables.clear()
        refreshSubject.onNext(false)
        menuLoaded = false
        super.onCleared()
    }

    /**
     * Each field wraps one screen instruction. The defaults show the spinner and the category
     * tabs, hide the menu, and hold an empty page list.
     */
    data class ViewState(
        val headerText: HeaderText? = null,
        val showPreviousOrderBar: ShowPreviousOrderBar = ShowPreviousOrderBar(),
        val hidePreviousOrderBar: HidePreviousOrderBar = HidePreviousOrderBar(),
        val showLoading: ShowLoading = ShowLoading(),
        val showError: ShowError? = null,
        val hideError: HideError? = null,
        val handleLegacyGlobalError: HandleLegacyGlobalError = HandleLegacyGlobalError(null),
        val handleGlobalError: GlobalError? = null,
        val showMenu: ShowMenu = ShowMenu(),
        val showMenuPages: ShowMenuPages = ShowMenuPages(),
        val showCategories: ShowCategories = ShowCategories(),
        val showTotalCartPrice: ShowTotalCartPrice = ShowTotalCartPrice(),
        val showNumberOfProductsInCart: ShowNumberOfProductsInCart = ShowNumberOfProductsInCart(),
        val showBasketLoading: ShowBasketLoading = ShowBasketLoading(),
    ) {
        // The state under the names the screen reads (OrdersFragment.observeViewState).
        val isLoading get() = showLoading.show
        val isBasketLoading get() = showBasketLoading.show
        val basketItemCount get() = showNumberOfProductsInCart.numberOfProductsInCart
        val basketLabel get() = showTotalCartPrice.totalPrice
        val storeName get() = headerText?.name
        val changeStoreTextRes get() = headerText?.changeStoreTextRes
        val isMenuTabsVisible get() = showCategories.show
        val isMenuVisible get() = showMenu.show
        /**
         * A null page list reads as empty.
         */
        val menuPages get() = showMenuPages.menuPages.orEmpty()
        /**
         * showError is never cleared when a menu arrives; the error screen hides because showMenu
         * becomes true. For example, an error followed by a successful reload gives showMenu true,
         * so this is false.
         */
        val isErrorScreenVisible get() = showError != null && !showMenu.show && !showLoading.show
        val errorTitleRes get() = showError?.errorTitleRes
        val errorMessageRes get() = showError?.errorMessageRes
        /**
         * A placed order is returned only while the hide flag is false, so a Hide can mask an
         * order shown earlier without dropping it.
         */
        val placedOrder get() = showPreviousOrderBar.placedOrder?.takeUnless { hidePreviousOrderBar.hide }
        val globalError get() = handleGlobalError
        val error get() = handleLegacyGlobalError.throwable
    }

    /**
     * Built only by headerTextFactory, which receives the current value together with one of store
     * name, table number or sub-location label.
     */
    data class HeaderText(
        val name: String = "",
        val changeStoreTextRes: Int = -1,
    )

    /**
     * Holds only throwables that are not CostaException; CostaException errors go to
     * handleGlobalError instead.
     */
    data class HandleLegacyGlobalError(
        val throwable: Throwable?,
    )

    data class ShowPreviousOrderBar(
        val placedOrder: PlacedOrder? = null,
    )

    data class HidePreviousOrderBar(
        val hide: Boolean = false,
    )

    /**
     * Defaults to true so the spinner is visible before the first load sets anything.
     */
    data class ShowLoading(
        val show: Boolean = true,
    )

    data class ShowError(
        val errorTitleRes: Int = -1,
        val errorMessageRes: Int = -1,
    )

    data class HideError(
        val hide: Boolean = false,
    )

    data class ShowMenu(
        val show: Boolean = false,
    )

    data class ShowMenuPages(
        val menuPages: List<MenuPage>? = emptyList(),
    )

    /**
     * setMenuPages enables the tabs only when there is more than one page.
     */
    data class ShowCategories(
        val show: Boolean = true,
    )

    /**
     * Holds the price already formatted by currencyFormat, together with the item count.
     */
    data class ShowTotalCartPrice(
        val totalPrice: String = "",
        val itemCount: Int = 0,
    )

    data class ShowNumberOfProductsInCart(
        val numberOfProductsInCart: Int = 0,
    )

    data class ShowBasketLoading(
        val show: Boolean = false,
    )

    /**
     * Matches the page id or the sku of any ProductItem; other item types are ignored.
     */
    private fun MenuPage.containsProduct(productCode: String): Boolean =
        id == productCode || items.any { item -> (item as? MenuContent.ProductItem)?.product?.sku == productCode }

    /**
     * True if the category's own products are non-empty or any subcategory has products. For
     * example, a category with no own products but one subcategory of three products counts.
     */
    private val ProductCategory.hasProducts: Boolean
        get() = (subcategories.isNotEmpty() && subcategories.values.any { it.categoryProducts.isNotEmpty() }) ||
            categoryProducts.isNotEmpty()

    /**
     * doFinally sits before andThen, so the spinner stops when empty() ends, not after the totals
     * arrive. The first totals are then pushed into cartMiniSummarySubject. If empty() fails,
     * andThen is skipped and the error is only logged.
     */
    private fun fetchCart() {
        fetchCartUseCase.empty()
            .subscribeOn(schedulersProvider.background())
            .observeOn(schedulersProvider.mainThread())
            .doOnSubscribe { startBasketLoading() }
            .doFinally { stopBasketLoading() }
            .andThen(cartMiniSummary.observeTotals().firstOrError().toObservable())
            .subscribe({ cartMiniSummarySubject.onNext(it) }, { Logger.e(it) })
    }

    /**
     * One page gives no tabs; two or more pages show them.
     */
    private fun setMenuPages(menuPages: List<MenuPage>) {
        _viewState.update { state ->
            state.copy(
                showMenuPages = ShowMenuPages(menuPages),
                showCategories = ShowCategories(menuPages.size > 1),
            )
        }
    }

    /**
     * A network failure picks the internet-connection message and any other failure picks the
     * generic one. A CostaException is mapped to a GlobalError and clears the legacy error; any
     * other throwable goes to the legacy field and leaves the global error null. The spinner, menu
     * and tabs are all hidden.
     */
    private fun setMenuError(throwable: Throwable) {
        val domainError =
            if (throwable is CostaException) globalErrorHandler.toGlobalError(throwable) else null
        _viewState.update { state ->
            state.copy(
                showLoading = ShowLoading(false),
                showError = if (throwable.isNetworkError()) {
                    ShowError(AppStrings.error_title, CoreStrings.error_internet_connection)
                } else {
                    ShowError(AppStrings.error_generic_title, AppStrings.error_generic_message)
                },
                handleLegacyGlobalError = if (throwable !is CostaException) {
                    HandleLegacyGlobalError(throwable)
                } else {
                    HandleLegacyGlobalError(null)
                },
                handleGlobalError = domainError,
                showMenu = ShowMenu(false),
                showCategories = ShowCategories(false),
            )
        }
        Logger.d("Error loading menu")
    }

    /**
     * Clears the spinner and shows the menu; showError stays set, but isErrorScreenVisible then
     * reads false.
     */
    private fun showMenuLoaded() {
        _viewState.update { state ->
            state.copy(
                showLoading = ShowLoading(false),
                hideError = HideError(true),
                showMenu = ShowMenu(true),
            )
        }
    }

    /**
     * Every start shows the spinner. For example, two starts bring the count to 2, and one stop
     * leaves it at 1 with the spinner still shown.
     */
    private fun startBasketLoading() {
        basketLoadingCount.incrementAndGet()
        _viewState.update { state ->
            state.copy(
                showBasketLoading = ShowBasketLoading(true),
            )
        }
    }

    /**
     * Hides the spinner only when the last in-flight operation ends and the count reaches zero.
     */
    private fun stopBasketLoading() {
        if (basketLoadingCount.decrementAndGet() == 0) {
            _viewState.update { state ->
                state.copy(
                    showBasketLoading = ShowBasketLoading(false),
                )
            }
        }
    }

    companion object

}

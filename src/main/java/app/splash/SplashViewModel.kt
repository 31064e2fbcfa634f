/*
 * Chooses the first screen after launch and publishes it through the destination LiveData,
 * alongside a separate remoteConfig signal. routeOnLaunch waits for dynamic link handling, then
 * follows each distinct store configuration and maps it to an UpdateState. It then routes
 * according to whether an auth token exists. If the chain fails, routing falls back to Home or
 * Splash based on the token. On the ordinary logged-in path, reward vouchers are enqueued and user
 * metadata is refreshed before the destination is posted.
 */
package app.splash

import actions.CartFlowSource
import actions.VoidAction
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.values.AppConfiguration
import app.storage.AuthTokenRepository
import app.storage.ShareRewardsStorage
import timber.log.Timber
import app.rewards.AcceptRewardVouchersWorkManager
import app.schedulers.Schedulers
import app.store.StoreProvider
import app.update.UpdateState
import app.usecase.CompletableUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.ActivityObservableProvider
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val fetchRemoteConfigUseCase: CartFlowSource?,
    setFirebaseRemoteConfigMarketUseCase: VoidAction?,
    private val authTokenRepository: AuthTokenRepository,
    private val configManager: StoreProvider,
    private val dynamicLinkHandler: ActivityObservableProvider,
    private val refreshUserMetaDataUseCase: CompletableUseCase,
    private val shareRewardsStorage: ShareRewardsStorage,
    private val acceptRewardVouchersWorkManager: AcceptRewardVouchersWorkManager,
    private val getNavigationDestinationUseCase: DestinationResolver,
    private val schedulers: Schedulers
) : ViewModel() {
    /**
     * Written with setValue, so every write must happen on the main thread.
     */
    private val _destination = MutableLiveData<Destination>()
    val destination: LiveData<Destination> = _destination

    /**
     * Carries no data; each value only signals that the remote config fetch emitted or was
     * skipped.
     */
    private val _remoteConfig = MutableLiveData<Unit>()
    val remoteConfig: LiveData<Unit> = _remoteConfig
    /**
     * Holds the launch routing chain and every metadata refresh subscription; all of them are
     * disposed together in onCleared.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    init {
        // Runs once, at construction, and only when this use case was injected.
        setFirebaseRemoteConfigMarketUseCase?.execute()
    }

    private fun navigateToDestination(destination: Destination) {
        acceptRewardVouchersWorkManager.enqueue(shareRewardsStorage.getPendingRewardVouchers(), false)
        // onErrorComplete turns a failed refresh into completion, so the destination is posted
        // whether or not the refresh succeeds.
        disposables.add(refreshUserMetaDataUseCase.execute().onErrorComplete().subscribe {
            postDestination(destination)
        })
    }

    private fun postDestination(destination: Destination) {
        _destination.setValue(destination)
    }

    private fun handleExperience(experience: UpdateState) {
        // The resolver is queried before the state checks, so it runs even when its result is then
        // ignored for the Idle state.
        val destination = getNavigationDestinationUseCase.execute()
        Timber.d("Destination = $destination")
        // Idle takes priority over whatever the resolver returned.
        if (experience is UpdateState.Idle) {
            _destination.setValue(Destination.AppIsDecommissioned(experience))
        } else if (destination == Destination.HomeDestination &&
            experience is UpdateState.UpdateAvailable
            && experience.showModal
        ) {
            // isLoggedIn is true because this method is only reached when a token exists. If the
            // update has showModal false, or the destination is not Home, routing falls through to
            // navigateToDestination.
            _destination.setValue(Destination.UpdateAvailable(isLoggedIn = true, experience))
        } else {
            navigateToDestination(destination)
        }
    }

    private fun handleExperienceWithoutDestination(experience: UpdateState) {
        // The conditions are checked in order: a modal update first, then Idle. The resolver is
        // only consulted if neither matches. Onboarding passes through, and any other resolved
        // destination, such as Home, becomes Splash. These paths post directly, skipping the
        // voucher and refresh step.
        _destination.setValue(when {
            experience is UpdateState.UpdateAvailable && experience.showModal -> Destination.UpdateAvailable(
                isLoggedIn = false, experience
            )

            experience is UpdateState.Idle -> Destination.AppIsDecommissioned(experience)
            getNavigationDestinationUseCase.execute() == Destination.OnboardingDestination -> Destination.OnboardingDestination
            else -> Destination.SplashDestination
        })
    }

    private fun routeToLoginOrHome() {
        _destination.setValue(when {
            // This is the error fallback for the launch chain, so it uses only the token and never
            // consults the resolver.
            authTokenRepository.getAuthToken() != null -> Destination.HomeDestination
            else -> Destination.SplashDestination
        })
    }

    fun routeOnLaunch(activity: Activity) {

        disposables.add(dynamicLinkHandler
            .observeForActivity(activity)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.mainThread2())
            .onErrorResumeNext(ErrorDestinationMapper)
            .andThen(configManager.observeStoreState().distinctUntilChanged())
            .map(ExperienceMapper)
            .subscribe(
                {
                    // The token is read on every emission, so logging in or out between
                    // configurations changes which handler runs.
                    if (authTokenRepository.getAuthToken() != null) {
                        handleExperience(it)
                    } else {
                        handleExperienceWithoutDestination(it)
                    }
                },
                {
                    Timber.e(it, "Fail to route the user when starting the app")
                    // Errors from the store stream or the mapping end the subscription, so no
                    // later configuration is routed after this.
                    routeToLoginOrHome()
                }
            ))
    }

    override fun onCleared() {
        // Stops the launch chain and any pending metadata refresh before the ViewModel is torn
        // down.
        disposables.dispose()
        super.onCleared()
    }

    fun fetchRemoteConfig() {
        // viewModelScope runs on the main dispatcher, which the setValue calls here require.
        viewModelScope.launch {
            // Without a use case or a flow, the remote config is reported as done right away.
            fetchRemoteConfigUseCase?.loadCartFlow()?.collect(RemoteConfigCollector())
                ?: run {
                    _remoteConfig.setValue(Unit)
                }
        }
    }

    /**
     * Ignores the content of each emitted value; every emission posts one Unit.
     */
    private inner class RemoteConfigCollector<T> : FlowCollector<T> {
        override suspend fun emit(value: T) {
            _remoteConfig.setValue(Unit)
        }
    }

    private object ErrorDestinationMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.CompletableSource> {
        /**
         * The error is logged and replaced by the value from io.reactivex.rxjava3.core.Completable.complete().
         */
        override fun apply(t: Throwable): io.reactivex.rxjava3.core.CompletableSource {
            Timber.e(t)
            return io.reactivex.rxjava3.core.Completable.complete()
        }
    }

    private object ExperienceMapper : io.reactivex.rxjava3.functions.Function<AppConfiguration, UpdateState> {
        override fun apply(t: AppConfiguration): UpdateState {
            // Takes the current value of the configuration's update experience setting as the
            // UpdateState to route on.
            return t.updateExperienceConfiguration.value
        }
    }
}

// The stores' members under the names this view model calls them by.
private fun ShareRewardsStorage.getPendingRewardVouchers() = rewardsCode
private fun AuthTokenRepository.getAuthToken() = getToken()

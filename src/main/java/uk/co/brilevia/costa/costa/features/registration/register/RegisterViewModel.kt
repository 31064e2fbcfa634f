/*
 * Backs the registration form by keeping one mutable RegisterData and a LiveData flag per field.
 * Each change handler trims and stores the input, re-validates it and posts its flag, and two
 * MediatorLiveData chains turn the flags into the continue and register button states. Continue
 * either registers at once when the user has opted in, or syncs the content vault and shows a
 * marketing prompt whose answer then triggers registration. The card-number and referral-code
 * checks run on their own and feed their results into the request. completeRegistration clears the
 * stored form, and onCleared writes unfinished input back to the session store.
 */
package uk.co.brilevia.costa.costa.features.registration.register

import app.loyalty3.RegisterUseCase
import app.loyalty3.RetrieveMobileAndAppDataUseCase
import analytics3.AnalyticsEvent
import analytics3.ScreenState as AnalyticsScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources6.ResourceIdsSecondary
import loyalty.CardStatusLoader
import content.GetPopupByTypeUseCase
import app.resources4.ErrorCodes
import app.coroutines.CoroutineContextProvider
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobEvent as DobValidation
import factory.ErrorCodeMapper
import app.events.Event
import app.fcm2.FcmTokenSource
import invite.GetInviteCodeAnalyticEntry
import invite.GetRafRegisterStringsUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.di.prefs.PendingTokenStore
import app.di.prefs.UserSessionStore
import app.splash.DestinationResolver
import app.onboarding.OnboardingProvider
import app.onboarding.RemoteOnboardingId
import app.popup.GenericPopupFetcher
import app.popup.PopupType
import loyalty2.ReferralCodeValidator
import app.register.RegisterData
import app.rewards.AcceptRewardVouchersWorkManager
import app.schedulers.Schedulers
import storage.ContactPreferencesStorage
import app.storage.ShareRewardsStorage
import app.time.ElapsedSecondsCounter
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.data.loyalty.api.model.RegisterRequest
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import uk.co.renmerex.uimodule.widget.ProgressButton
import uk.co.renmerex.uimodule.widget.ValidatableProgressButton
import app.validation.ClubCardValidator
import app.validation.EmailValidator
import app.validation.PasswordRule
import app.validation.PasswordValidator
import app.validation.TextChecks
import app.validation.checkName
import app.validation.checkPassword
import app.validation.normalizeNumber
import app.validation.sanitizeText
import vault.RequestContentfulVaultSyncUseCase
import javax.inject.Inject

/**
 * data is the one form model shared by every handler: init fills it from the session store, the
 * change handlers overwrite its fields, buildRegisterRequest reads them, and onCleared writes it
 * back.
 */
class RegisterViewModel @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val localStorage: UserSessionStore,
    private val fcmTokenRepository: FcmTokenSource,
    private val registerUseCase: RegisterUseCase,
    private val retrieveMobileAndAppDataUseCase: RetrieveMobileAndAppDataUseCase,
    private val registrationStartTimeHolder: ElapsedSecondsCounter,
    private val acceptRewardVouchersWorkManager: AcceptRewardVouchersWorkManager,
    private val shareRewardsStorage: ShareRewardsStorage,
    private val data: RegisterData,
    private val schedulersProvider: Schedulers,
    private val promoterCodeCheck: ReferralCodeValidator,
    private val getGetInviteCodeAnalyticEntry: GetInviteCodeAnalyticEntry,
    private val getRafRegisterStringsUseCase: GetRafRegisterStringsUseCase,
    private val getCardStatusUseCase: CardStatusLoader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val storeLoyaltyAttributionStorage: PendingTokenStore,
    private val getContentfulOnboardingPagesUseCase: OnboardingProvider,
    private val getContentfulGenericPopupUseCase: GenericPopupFetcher,
    private val getPopupByTypeUseCase: GetPopupByTypeUseCase,
    private val requestContentfulVaultSyncUseCase: RequestContentfulVaultSyncUseCase,
    private val quaviNorStorage: ContactPreferencesStorage,
    private val getNavigationDestinationUseCase: DestinationResolver
) : ViewModel() {

    /**
     * Card error message resource for the card field; null clears the message after a successful
     * or non-card failure.
     */
    private val errorMessageResId = MutableLiveData<Int?>()
    val errorMessageResIdLiveData: LiveData<Int?> = errorMessageResId

    /**
     * The card button moves to LOADING during the remote check, VALIDATED when the card is
     * available, and ENABLED or DISABLED from the local format check or the kind of error.
     */
    private val cardButtonState = MutableLiveData<ValidatableProgressButton.ValidatableButtonState>()
    val cardButtonStateLiveData: LiveData<ValidatableProgressButton.ValidatableButtonState> = cardButtonState

    /**
     * Holds one-off screen events (email in use, marketing prompt, onboarding, navigation); they
     * are set with value, so only from the main thread.
     */
    private val registerEvents = MutableLiveData<RegisterEvent>()
    val registerEventsLiveData: LiveData<RegisterEvent> = registerEvents

    private val firstNameValid = MutableLiveData<Boolean>()
    val firstNameValidLiveData: LiveData<Boolean> = firstNameValid

    private val lastNameValid = MutableLiveData<Boolean>()
    val lastNameValidLiveData: LiveData<Boolean> = lastNameValid

    private  val dobValid = MutableLiveData<Boolean>()
    val dobValidLiveData: LiveData<Boolean> = dobValid

    private val emailValid = MutableLiveData<Boolean>()
    val emailValidLiveData: LiveData<Boolean> = emailValid

    private val emailErrorResId = MutableLiveData<Int>()
    val emailErrorResIdLiveData: LiveData<Int> = emailErrorResId

    /**
     * Starts false, and init does not re-check the restored password, so continuing stays blocked
     * until onPasswordChanged runs.
     */
    private val passwordValid = MutableLiveData<Boolean>(false)
    val passwordValidLiveData: LiveData<Boolean> = passwordValid

    /**
     * Set with value once per rule inside a loop, so an active observer receives each rule's pass
     * flag in turn rather than only the last one.
     */
    private val passwordRuleResults = MutableLiveData<Pair<Boolean, PasswordRule>>()
    val passwordRuleResultsLiveData: LiveData<Pair<Boolean, PasswordRule>> = passwordRuleResults

    private val registrationDataState = MutableLiveData<RegisterData>()
    val registrationDataStateLiveData: LiveData<RegisterData> = registrationDataState

    private val errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEventLiveData: LiveData<Event<Throwable>> = errorEvent

    private val cardNumberErrorResId = MutableLiveData<Int>()
    private val cardNumberErrorResIdLiveData: LiveData<Int> = cardNumberErrorResId

    private val referralValidation = MutableLiveData<Triple<String, String, Int>>()
    private val referralValidationLiveData: LiveData<Triple<String, String, Int>> = referralValidation

    /**
     * Posted only after the register call returns without throwing, carrying the trimmed email and
     * raw password.
     */
    private val registeredCredentials = MutableLiveData<Pair<String, String>>()
    val registeredCredentialsLiveData: LiveData<Pair<String, String>> =
        registeredCredentials

    private val loading = MutableLiveData<Boolean>()
    private val loadingLiveData: LiveData<Boolean> = loading

    private val hideKeyboard = MutableLiveData<Unit>()
    val hideKeyboardLiveData: LiveData<Unit> = hideKeyboard

    private val marketingOptInEvent = MutableLiveData<Event<Boolean>>()
    val marketingOptInEventLiveData: MutableLiveData<Event<Boolean>> = marketingOptInEvent

    /**
     * Written only by a successful availability check; the number is sent only while
     * cardNumberValid is also true.
     */
    private var coffeeClubCardNumber: String = ""
    /**
     * Reset to false on every card edit, so a number changed after validation is left out of the
     * request until it is checked again.
     */
    private var cardNumberValid: Boolean = false
    /**
     * Set from the vault sync callback; a failed sync leaves it false, so the next continue or
     * completion retries the sync.
     */
    private var vaultSynced: Boolean = false
    /**
     * Stops onCleared from saving the form again once registration is complete.
     */
    private var registrationCompleted: Boolean = false

    /**
     * Holds a server-confirmed valid code only; it is cleared on every code edit and read for the
     * request and for analytics.
     */
    private var referralResult: ReferralCodeResult? = null

    /**
     * Recomputed whenever any of the five field flags changes.
     */
    private val continueButtonState = MediatorLiveData<Boolean>().apply {
        addSource(firstNameValidLiveData) { updateContinueButtonState(this) }
        addSource(lastNameValidLiveData) { updateContinueButtonState(this) }
        addSource(dobValidLiveData) { updateContinueButtonState(this) }
        addSource(emailValidLiveData) { updateContinueButtonState(this) }
        addSource(passwordValidLiveData) { updateContinueButtonState(this) }
    }

    /**
     * Loading takes precedence: while loading is true the button shows STATE_LOADING, and when it
     * turns false the state falls back to enabled or disabled. For example, with all fields valid
     * the state goes from STATE_LOADING back to STATE_ENABLED.
     */
    val registerButtonState: MediatorLiveData<ProgressButton.ButtonState> = MediatorLiveData<ProgressButton.ButtonState>().apply {
        addSource(continueButtonState) { updateRegisterButtonState(this) }
        addSource(loadingLiveData) {
            if (loading.value == true) {
                value = ProgressButton.ButtonState.STATE_LOADING
            } else {
                updateRegisterButtonState(this)
            }
        }
    }

    private val prefilledReferralCode = MutableLiveData<String?>()
    val prefilledReferralCodeLiveData: LiveData<String?> = prefilledReferralCode

    private val referralCodeReset = MutableLiveData<Boolean>()
    val referralCodeResetLiveData: LiveData<Boolean> =
        referralCodeReset

    private val referralCodeLoading = MutableLiveData<Boolean>()
    val referralCodeLoadingLiveData: LiveData<Boolean> = referralCodeLoading

    private val referralCodeValid = MutableLiveData<Boolean>()
    val referralCodeValidLiveData: LiveData<Boolean> = referralCodeValid

    private val referralCodeInvalid = MutableLiveData<Boolean>()
    val referralCodeInvalidLiveData: LiveData<Boolean> = referralCodeInvalid

    /**
     * Read once at construction; getReferralEntryType reads deepLinkCode from storage again
     * instead.
     */
    private val defaultPromoterCode: String? = localStorage.deepLinkCode

    private val disposables = CompositeDisposable()

    init {

        // Restores the saved form into the injected data before any flag is computed, so the flags
        // reflect the restored values.
        data.copyFrom(localStorage.registerData)
        registrationDataState.postValue(data)

        firstNameValid.postValue(TextChecks(checkName(data.trimmedFirstName)).isNotBlank())

        lastNameValid.postValue(TextChecks(checkName(data.trimmedLastName)).isNotBlank())

        emailValid.postValue(
            EmailValidator.isValid(
                normalizeNumber(data.trimmedEmail)
            )
        )
        // An absent date leaves dobValid unset, which updateContinueButtonState does not treat as
        // blocking.
        if (data.getSelectedDoB() != null) {
            dobValid.postValue(true)
        }
    }

    // All fields must be valid; an unset date of birth does not block continuing.
    private fun updateContinueButtonState(mediator: MediatorLiveData<Boolean>) {
        // For example, if the four field flags are true and dobValid was never posted, the result
        // is true; a posted false date makes it false.
        mediator.value = firstNameValid.value == true &&
            lastNameValid.value == true &&
            emailValid.value == true &&
            passwordValid.value == true &&
            dobValid.value != false
    }

    private fun updateRegisterButtonState(mediator: MediatorLiveData<ProgressButton.ButtonState>) {
        mediator.value = if (continueButtonState.value == true) {
            ProgressButton.ButtonState.STATE_ENABLED
        } else {
            ProgressButton.ButtonState.STATE_DISABLED
        }
    }

    /**
     * Clears loading first so the register button leaves its loading state. An email already in
     * use becomes a screen event, while other failures go to errorEvent. CostaException reports
     * its own code and description; any other throwable reports a fixed code and its message.
     */
    private fun handleRegisterError(throwable: Throwable) {
        loading.postValue(false)
        if (throwable is LoyaltyException.EmailAlreadyRegistered) {
            compositeAnalyticsTracker.track(
                AnalyticsEvent.RegistrationEmailAddressInUse(
                    registrationStartTimeHolder.elapsedSeconds()
                )
            )

            registerEvents.value = RegisterEvent.RegisterError(throwable)
        } else if (throwable is CostaException) {
            compositeAnalyticsTracker.track(
                AnalyticsEvent.RegistrationApiError(
                    registrationStartTimeHolder.elapsedSeconds(),
                    throwable.errorCode, throwable.errorDescription
                )
            )

            errorEvent.postValue(Event(throwable))
        } else {
            compositeAnalyticsTracker.track(
                AnalyticsEvent.RegistrationApiError(
                    registrationStartTimeHolder.elapsedSeconds(),
                    "No Error Code Provided", throwable.message
                )
            )

            errorEvent.postValue(Event(throwable))
        }
    }

    /**
     * The date becomes an empty string when unset. Device data is built only when a token was
     * obtained, so the token and the four device fields are null together. An empty pending token
     * is sent as null, and the referral code becomes an empty string when none was validated.
     */
    private fun buildRegisterRequest(fcmToken: String?, optInFromDialog: Boolean): RegisterRequest {
        val selectedDob = data.getSelectedDoB()?.toString().orEmpty()
        val mobileAndAppData = retrieveMobileAndAppDataUseCase.createMobileAndAppData()
            .takeIf { fcmToken != null }
        val promoterCode = storeLoyaltyAttributionStorage.pendingToken
            .takeIf { !it.isNullOrEmpty() }
        return RegisterRequest(
            data.getTrimmedEmail(),
            data.getTrimmedEmail(),
            data.getPassword(),
            data.getTrimmedFirstName(),
            data.getTrimmedLastName(),
            selectedDob,
            buildCardsItems(coffeeClubCardNumber),
            "",
            "GB",
            true,
            promoterCode,
            data.getOptIn(),
            optInFromDialog,
            referralResult?.promoterCode.orEmpty(),
            mobileAndAppData?.operatingSystem,
            fcmToken,
            mobileAndAppData?.osVersion,
            mobileAndAppData?.mobileDevice,
            mobileAndAppData?.appVersion
        )
    }

    /**
     * Compares the validated code with the current deep link code. A prefilled deep-link code that
     * validates gives "prepopulated", a different valid code gives "manual", and no valid code
     * gives "none".
     */
    private fun getReferralEntryType(): String = when {
        !isReferralCodeValid() -> "none"
        referralResult?.promoterCode == localStorage.deepLinkCode -> "prepopulated"
        else -> "manual"
    }

    private fun isReferralCodeValid(): Boolean {
        return referralResult?.let { it.isCodeValid } ?: false
    }

    /**
     * Card-specific failures disable the button and show the invalid-card message. Any other
     * failure re-enables the button so the user can retry, and sends the throwable to errorEvent;
     * both cases are tracked.
     */
    private fun handleCardError(throwable: Throwable) {
        if (throwable is LoyaltyException.CardRetrievalError || throwable is LoyaltyException.InvalidCardNumber) {
            cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_DISABLED)
            errorMessageResId.postValue(ErrorCodes.invalid_card)
        } else {
            cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_ENABLED)
            errorMessageResId.postValue(null)
            errorEvent.postValue(Event(throwable))
        }
        compositeAnalyticsTracker.track(
            AnalyticsEvent.RegistrationCoffeeClubCardError(
                ErrorCodeMapper.map(throwable),
                registrationStartTimeHolder.elapsedSeconds()
            )
        )
    }

    /**
     * A rejected code only flags the field as invalid; other failures also surface through
     * errorEvent, and each failure is tracked.
     */
    private fun handleInviteFriendError(throwable: Throwable) {
        if (throwable is LoyaltyException.InvalidInviteFriendCode) {
            referralCodeInvalid.postValue(true)
        } else {
            errorEvent.postValue(Event(throwable))
        }

        compositeAnalyticsTracker.track(
            AnalyticsEvent.RegistrationInviteCodeError(
                ErrorCodeMapper.map(throwable), getReferralShareText(),
                registrationStartTimeHolder.elapsedSeconds()
            )
        )
    }

    /**
     * A code counts as valid only when the server flags it valid and recipient referral strings
     * resolve for it. Only then is referralResult stored, through applyReferralResult; otherwise
     * the code is tracked as API_REFERRAL_INVALID.
     */
    private fun handleReferralCodeResult(result: ReferralCodeResult) {
        val recipientReferrals = getRafRegisterStringsUseCase.getRecipientReferrals(result.recipientReferrals)
        if (result.isCodeValid && recipientReferrals != null) {
            trackEvent(applyReferralResult(result))
            referralCodeValid.postValue(true)
        } else {
            trackEvent(
                AnalyticsEvent.RegistrationInviteCodeError(
                    "API_REFERRAL_INVALID", getReferralShareText(),
                    registrationStartTimeHolder.elapsedSeconds()
                )
            )
            referralCodeInvalid.postValue(true)
        }
    }

    /**
     * Validation runs on the io scheduler and its result is handled on the main thread. The field
     * is reset on subscribe, and the subscription is kept in disposables so onCleared can drop it.
     */
    private fun validateReferralCode(promoterCode: String) {
        disposables.add(
            promoterCodeCheck.validateCode(promoterCode)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doOnSubscribe { referralCodeReset.postValue(true) }
                .subscribe(
                    {
                        handleReferralCodeResult(it)
                    },
                    {
                        handleInviteFriendError(it)
                    })
        )
    }

    /**
     * Returns a single-card list only for a non-empty number that passed the availability check,
     * otherwise null.
     */
    private fun buildCardsItems(coffeeClubCardNumber: String?): List<RegisterRequest.CardsItem>? {
        return if (coffeeClubCardNumber != null && coffeeClubCardNumber.isNotEmpty() && cardNumberValid) {
            listOf(RegisterRequest.CardsItem(coffeeClubCardNumber))
        } else {
            null
        }
    }

    private fun getReferralShareText(): String {
        return getGetInviteCodeAnalyticEntry(referralResult, defaultPromoterCode)
    }

    /**
     * Marks contact preferences as updated and shows loading before the call. The exception
     * handler routes any failure, including a failed token fetch, to handleRegisterError. optIn is
     * the dialog answer, while data.getOptIn() is the form toggle, and both are tracked.
     */
    private fun registerUser(optIn: Boolean, launchedFromMarketingDialog: Boolean) {
        loading.postValue(true)
        quaviNorStorage.setUpdated(true)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            handleRegisterError(throwable)
        }) {

            // Resolves to null when the token source completes empty, which also drops the device
            // data from the request.
            val fcmToken = fcmTokenRepository.getToken().awaitSingleOrNull()
            val request = buildRegisterRequest(fcmToken, launchedFromMarketingDialog)
            val userAddedCard = localStorage.cardNumber.isNotEmpty()
            registerUseCase.execute(request)
            // Tracked only after execute returns without throwing.
            AnalyticsEvent.SignUp(
                data.getOptIn(),
                optIn,
                userAddedCard
            )
                .let { compositeAnalyticsTracker.track(it) }

            registeredCredentials.postValue(
                Pair(
                    data.getTrimmedEmail(),
                    data.getPassword()
                )
            )
        }
    }

    /**
     * Stores the result before building the event, so getReferralShareText already reflects the
     * new code.
     */
    private fun applyReferralResult(result: ReferralCodeResult): AnalyticsEvent.RegistrationInviteCodeValid {
        referralResult = result

        return AnalyticsEvent.RegistrationInviteCodeValid(
            getReferralShareText(),
            registrationStartTimeHolder.elapsedSeconds()
        )
    }

    /**
     * Null or true selects email_required, and false selects email_invalid. The resource is set on
     * every change, whatever the email's validity.
     */
    private fun updateEmailError(isEmptyEmail: Boolean?) {
        if (isEmptyEmail != false) {
            emailErrorResId.value = ResourceIdsSecondary.email_required
        } else {
            emailErrorResId.value = ResourceIdsSecondary.email_invalid
        }
    }

    private fun trackEvent(event: AnalyticsEvent) = compositeAnalyticsTracker.track(event)

    private fun trackMarketingOptIn(optIn: Boolean) {
        trackEvent(
            AnalyticsEvent.RegistrationMarketingOptInToggle(
                registrationStartTimeHolder.elapsedSeconds(),
                optIn
            )
        )
    }

    /**
     * Each flag is negated, so the event records which rules failed rather than which passed.
     */
    private fun trackPasswordRules(lengthValid: Boolean, uppercaseValid: Boolean, lowercaseValid: Boolean, specialCharValid: Boolean, numberValid: Boolean) {
        trackEvent(
            AnalyticsEvent.RegistrationPasswordError(
                !lengthValid,
                !uppercaseValid,
                !lowercaseValid,
                !specialCharValid,
                !numberValid,
                registrationStartTimeHolder.elapsedSeconds()
            )
        )
    }

    fun onCoffeeClubCardNumberChanged(coffeeClubCardNumber: String) {
        // This is only a local format check: it enables the button for the remote check but does
        // not mark the card as valid.
        if (ClubCardValidator(sanitizeText(coffeeClubCardNumber)).isValid()) {
            cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_ENABLED)
        } else {
            cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_DISABLED)
        }
        cardNumberValid = false
    }

    fun onDobChanged(
        dobInputValidation: DobValidation
    ) {
        // A blank date counts as valid and leaves any earlier selectedDoB in data; empty,
        // incomplete or erroneous input blocks continuing.
        when (dobInputValidation) {
            is DobValidation.DobBlank -> { dobValid.postValue(true) }
            is DobValidation.DobValid -> {
                data.selectedDoB = dobInputValidation.date
                dobValid.postValue(true)
            }
            is DobValidation.DobError, DobValidation.DobEmpty, DobValidation.DobIncomplete -> {
                dobValid.postValue(false)
            }
        }
    }

    fun onDobFocusLost(
       focused: Boolean
    ) {
        val elapsedSeconds = registrationStartTimeHolder.elapsedSeconds()

        // Tracks only when focus leaves the field, using the validity posted so far.
        if(!focused) {
            trackEvent(
                if(dobValid.value == true) {
                    AnalyticsEvent.RegistrationDateOfBirthValid(elapsedSeconds)
                } else {
                    AnalyticsEvent.RegistrationDateOfBirthError(elapsedSeconds)
                }
            )
        }
    }

    fun onEmailChanged(email: String) {
        // Validation runs on the trimmed value, but the empty-versus-invalid choice uses the raw
        // input, so spaces alone give email_invalid.
        data.trimmedEmail = email.trim()
        emailValid.postValue(
            EmailValidator.isValid(
                normalizeNumber(data.trimmedEmail)
            )
        )
        updateEmailError(email.isEmpty())
    }

    fun onEmailFocusChanged(isFocused: Boolean) {
        val elapsedSeconds = registrationStartTimeHolder.elapsedSeconds()

        trackEvent(
            if (isFocused) {
                AnalyticsEvent.RegistrationEmailAddressValid(elapsedSeconds)
            } else {
                AnalyticsEvent.RegistrationEmailAddressError(elapsedSeconds)
            }
        )
    }

    fun onFirstNameChanged(firstName: String) {
        // Validity is TextChecks.isNotBlank over checkName applied to the trimmed name, the same
        // rule init uses.
        data.trimmedFirstName = firstName.trim()
        firstNameValid.postValue(TextChecks(checkName(data.trimmedFirstName)).isNotBlank())
    }

    fun onFirstNameFocusChanged(isFocused: Boolean) {
        val elapsedSeconds = registrationStartTimeHolder.elapsedSeconds()
        trackEvent(
            if (isFocused) {
                AnalyticsEvent.RegistrationFirstNameValid(elapsedSeconds)
            } else {
                AnalyticsEvent.RegistrationFirstNameError(elapsedSeconds)
            }
        )
    }

    fun onLastNameChanged(lastName: String) {
        data.trimmedLastName = lastName.trim()
        lastNameValid.postValue(TextChecks(checkName(data.trimmedLastName)).isNotBlank()) }

    fun onLastNameFocusChanged(
       focused: Boolean
    ) {
        val elapsedSeconds = registrationStartTimeHolder.elapsedSeconds()
        trackEvent(
            if (focused) {
                AnalyticsEvent.RegistrationLastNameValid(elapsedSeconds)
            } else {
                AnalyticsEvent.RegistrationLastNameError(elapsedSeconds)
            }
        )
    }

    /**
     * Handles the marketing prompt's answer: it stores and tracks the choice, emits it as an
     * event, then registers with launchedFromMarketingDialog set to true.
     */
    fun onMarketingOptInChanged(optIn: Boolean) {
        data.optIn = optIn
        trackMarketingOptIn(optIn)
        marketingOptInEvent.value = Event(optIn)
        registerUser(optIn, true)
    }

    /**
     * Updates the form toggle only; registration is not started.
     */
    fun onMarketingOptInToggled(optIn: Boolean) {
        data.optIn = optIn
        trackMarketingOptIn(optIn)
    }

    fun onPasswordChanged(
        password: String
    ) {
        // The password is stored untrimmed. It counts as valid when the evaluation returns no
        // rules or every rule passes.
        data.password = password
        val passwordValidationMap = PasswordValidator(checkPassword(password)).evaluate()
        passwordValid.postValue(
            passwordValidationMap
                .isEmpty() || passwordValidationMap.values.all { it }
        )

        for(rule in PasswordValidator(checkPassword(password)).evaluate()) {
            passwordRuleResults.value = Pair(rule.value, rule.key)
        }
    }


    fun onPasswordSubmitted(optIn: Boolean, currentPassword: String) {
        // checkPasswordRules reads the password already held in data, so its analytics reflect the
        // value stored before currentPassword is applied.
        checkPasswordRules(optIn)
        onPasswordChanged(currentPassword)
    }

    fun checkCoffeeClubCardValidity(
        coffeeClubCardNumber: String
    ) {
        cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_LOADING)
        // Any failure, including the card status stream ending without an item for awaitFirst,
        // goes to handleCardError.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            handleCardError(throwable)
        }) {
            // Only the first emission of the status stream is awaited, on the provider's context.
            val cardStatus = withContext(coroutineContextProvider.context()) {
                getCardStatusUseCase.observeCardStatus(coffeeClubCardNumber).awaitFirst()
            }

            if (cardStatus.available) {
                trackEvent(
                    AnalyticsEvent.RegistrationCoffeeClubCardValid(
                        registrationStartTimeHolder.elapsedSeconds()
                    )
                )
                // The qualified names write the view model's fields, not the parameter; these two
                // writes let buildCardsItems include the card.
                this@RegisterViewModel.coffeeClubCardNumber = coffeeClubCardNumber
                this@RegisterViewModel.cardNumberValid = true
                cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_VALIDATED)
                errorMessageResId.postValue(null)
            } else {
                trackEvent(
                    AnalyticsEvent.RegistrationCoffeeClubCardError(
                        "API_CARD_ALREADY_REGISTERED", registrationStartTimeHolder.elapsedSeconds()

                    )
                )
                cardButtonState.postValue(ValidatableProgressButton.ValidatableButtonState.STATE_DISABLED)
                errorMessageResId.postValue(ResourceIdsSecondary.card_already_registered)
            }
        }
    }

    fun checkPasswordRules(reset: Boolean) {
        val p = data.getPassword()

        // When reset is true, only the valid event is tracked and the password is not evaluated.
        // Otherwise getValue needs all five rules in the result map and throws if one is missing.
        if(reset) {
            trackEvent(AnalyticsEvent.RegistrationPasswordValid(registrationStartTimeHolder.elapsedSeconds()))
        } else {
            val results = PasswordValidator(checkPassword(p)).evaluate()

            trackPasswordRules(
                results.getValue(PasswordRule.MIN_LENGTH),
                results.getValue(PasswordRule.MIN_1_UPPER_CASE),
                results.getValue(PasswordRule.MIN_1_LOWER_CASE),
                results.getValue(PasswordRule.MIN_1_SPL_CHAR),
                results.getValue(PasswordRule.MIN_1_NUMBER)
            )
        }
    }

    fun onContinueClicked() {
        hideKeyboard.value = Unit
        // An opted-in user registers at once with a false dialog answer. Otherwise the marketing
        // prompt is shown first, after a vault sync if none has succeeded yet; a failed sync still
        // shows the prompt.
        if (data.getOptIn()) {
            registerUser(false, false)
        } else {
            loading.postValue(true)
            if (vaultSynced) {
                showMarketingPrompt()
            } else {
                requestContentfulVaultSyncUseCase.execute { success ->
                    vaultSynced = success
                    showMarketingPrompt()
                }
            }
        }
    }

    /**
     * A remote popup that completes empty falls back to the local marketing prompt, and an error
     * falls back to it as well. Loading is cleared in doFinally whichever way the fetch ends.
     */
    private fun showMarketingPrompt() {
        disposables.add(
            getContentfulGenericPopupUseCase.fetchPopup("marketing_opt_in")
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doFinally { loading.postValue(false) }
                .defaultIfEmpty(getPopupByTypeUseCase.getPopup(PopupType.MARKETING_PROMPT))
                .subscribe(
                    {
                        registerEvents.value = RegisterEvent.MarketingPrompt(it)
                    },
                    {
                        registerEvents.value = RegisterEvent.MarketingPrompt(
                            getPopupByTypeUseCase.getPopup(PopupType.MARKETING_PROMPT)
                        )
                    }
                )
        )
    }

    /**
     * A failed onboarding fetch navigates to the resolved destination instead of showing pages.
     */
    private fun showOnboarding() {
        disposables.add(
            getContentfulOnboardingPagesUseCase.fetchOnboarding(RemoteOnboardingId.NEW_USERS)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doFinally { loading.postValue(false) }
                .subscribe(
                    {
                        registerEvents.value = RegisterEvent.ShowOnboarding(it)
                    },
                    {
                        registerEvents.value =
                            RegisterEvent.NavigateTo(
                                getNavigationDestinationUseCase.execute()
                            )
                    }
                )
        )
    }

    fun onReferralCodeChanged(text: String) {
        // Clears any earlier result first, so a code edited after validation is not sent. Exactly
        // five characters start validation: "AB12" only resets the field, while "AB12C" shows
        // loading and validates.
        referralResult = null
        if (text.length == 5) {
            referralCodeLoading.postValue(true)
            validateReferralCode(text)
        } else {
            referralCodeReset.postValue(true)
        }
    }

    fun prefillReferralCode() {
        prefilledReferralCode.postValue(defaultPromoterCode)
    }

    fun completeRegistration() {
        // Queues voucher acceptance and clears the pending token and the saved form. Setting
        // registrationCompleted stops onCleared from saving the form again. The success event
        // reads referralResult, which stays set here.
        acceptRewardVouchersWorkManager.enqueue(shareRewardsStorage.rewardsCode, true)
        storeLoyaltyAttributionStorage.clear()
        localStorage.clearRegistrationData()
        registrationCompleted = true
        trackReferralEntry()

        if (vaultSynced) {
            showOnboarding()
        } else {
            // Onboarding runs after the sync callback whether or not the sync succeeded.
            requestContentfulVaultSyncUseCase.execute { showOnboarding() }
        }
    }

    private fun trackReferralEntry() {
        // The first value records whether a valid invite code was used, and the second how it was
        // entered.
        trackEvent(
            AnalyticsEvent.RegistrationRegisteredSuccess(
                if (isReferralCodeValid()) "used_invite_code" else "normal", getReferralEntryType(),
                registrationStartTimeHolder.elapsedSeconds()
            )
        )

        // Also clears the stored notification prompt after a successful registration.
        localStorage.clearNotificationPrompt()
    }

    fun trackScreenView() {
        compositeAnalyticsTracker.trackScreen(AnalyticsScreen.RegistrationCustomerDetails)
    }

    override fun onCleared() {
        super.onCleared()
        // Saves the form so a later instance can restore it in init; after completeRegistration
        // the form is not saved again, so the cleared copy stays cleared.
        if (!registrationCompleted) {
            localStorage.registerData = data
        }
        // Drops pending Rx work for the referral check, popup and onboarding; viewModelScope
        // cancels the coroutines on its own.
        disposables.clear()
    }

    companion object
}

// The registration data's fields and the error code mapping under the names this view model calls them by.
private fun RegisterData.getTrimmedFirstName() = trimmedFirstName
private fun RegisterData.getTrimmedLastName() = trimmedLastName
private fun RegisterData.getTrimmedEmail() = trimmedEmail
private fun RegisterData.getPassword() = password
private fun RegisterData.getSelectedDoB() = selectedDoB
private fun RegisterData.getOptIn() = optIn
private fun ErrorCodeMapper.map(throwable: Throwable) = mapThrowableToCode(throwable)

/*
 * Assembles the proceed-to-checkout side effect from six dependencies: the
 * cart-with-discount-total use case, the payment cards use case, the coupon request use case, the
 * invalid-voucher use case, the unused-coupon checker and a coroutine dispatcher. get() resolves
 * every provider on each call and passes the values by position through newInstance to the
 * constructor, so each call returns a new side effect. create() only stores the six providers in a
 * new factory.
 */
package app.basket.sideeffect;

import app.cart2.GetCartWithDiscountTotalUseCase;
import app.payment.GetPaymentCardsUseCase;
import app.basket.rewards.CartUnusedCouponChecker;
import app.basket.rewards.GetCollectFlowCouponRequestUseCase;
import app.basket.rewards.GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase;

public final class CoordinatorFactory implements dagger.internal.Factory<ProceedCheckoutSideEffect> {
  /**
   * Field names do not describe their types. gatewayProvider yields the cart-with-discount-total
   * use case, tokenProvider the payment cards use case, sessionProvider the coupon request use
   * case, policyProvider the invalid-voucher use case and clockProvider the unused-coupon checker.
   */
  private final javax.inject.Provider<GetCartWithDiscountTotalUseCase> gatewayProvider;

  private final javax.inject.Provider<GetPaymentCardsUseCase> tokenProvider;

  private final javax.inject.Provider<GetCollectFlowCouponRequestUseCase> sessionProvider;

  private final javax.inject.Provider<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> policyProvider;

  private final javax.inject.Provider<CartUnusedCouponChecker> clockProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public CoordinatorFactory(javax.inject.Provider<GetCartWithDiscountTotalUseCase> gatewayProvider,
      javax.inject.Provider<GetPaymentCardsUseCase> tokenProvider,
      javax.inject.Provider<GetCollectFlowCouponRequestUseCase> sessionProvider,
      javax.inject.Provider<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> policyProvider,
      javax.inject.Provider<CartUnusedCouponChecker> clockProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.gatewayProvider = gatewayProvider;
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.policyProvider = policyProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CoordinatorFactory create(
      javax.inject.Provider<GetCartWithDiscountTotalUseCase> gatewayProvider,
      javax.inject.Provider<GetPaymentCardsUseCase> tokenProvider,
      javax.inject.Provider<GetCollectFlowCouponRequestUseCase> sessionProvider,
      javax.inject.Provider<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> policyProvider,
      javax.inject.Provider<CartUnusedCouponChecker> clockProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new CoordinatorFactory(gatewayProvider, tokenProvider, sessionProvider, policyProvider, clockProvider, settingsProvider);
  }

  public static ProceedCheckoutSideEffect newInstance(GetCartWithDiscountTotalUseCase gateway,
      GetPaymentCardsUseCase token, GetCollectFlowCouponRequestUseCase session,
      GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase policy,
      CartUnusedCouponChecker clock, kotlinx.coroutines.CoroutineDispatcher settings) {
    // The constructor takes these six arguments in exactly this order, with kotlinx.coroutines.CoroutineDispatcher last; swapping
    // two of the same type would still compile.
    return new ProceedCheckoutSideEffect(gateway, token, session, policy, clock, settings);
  }

  @Override
  public ProceedCheckoutSideEffect get() {
    // These six get() calls run left to right, in field order. If one throws, the later providers
    // are not called and no side effect is built.
    return newInstance(gatewayProvider.get(), tokenProvider.get(), sessionProvider.get(), policyProvider.get(), clockProvider.get(), settingsProvider.get());
  }
}

package app.basket.sideeffect;

import app.cart2.GetCartWithDiscountTotalUseCase;
import app.payment.GetPaymentCardsUseCase;
import app.basket.rewards.CartUnusedCouponChecker;
import app.basket.rewards.GetCollectFlowCouponRequestUseCase;
import app.basket.rewards.GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase;

/**
 * Builds a ProceedCheckoutSideEffect on every get() call from six providers.
 */
public final class CoordinatorFactory implements fl.d_2<ProceedCheckoutSideEffect> {
  private final vm.a_2<GetCartWithDiscountTotalUseCase> gatewayProvider;

  /**
   * Field names do not match their types: tokenProvider holds the payment-cards use case,
   * sessionProvider the coupon request use case, policyProvider the voucher-error use case,
   * clockProvider the unused-coupon checker.
   */
  private final vm.a_2<GetPaymentCardsUseCase> tokenProvider;

  private final vm.a_2<GetCollectFlowCouponRequestUseCase> sessionProvider;

  private final vm.a_2<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> policyProvider;

  private final vm.a_2<CartUnusedCouponChecker> clockProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public CoordinatorFactory(vm.a_2<GetCartWithDiscountTotalUseCase> gatewayProvider,
      vm.a_2<GetPaymentCardsUseCase> tokenProvider,
      vm.a_2<GetCollectFlowCouponRequestUseCase> sessionProvider,
      vm.a_2<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> policyProvider,
      vm.a_2<CartUnusedCouponChecker> clockProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.gatewayProvider = gatewayProvider;
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.policyProvider = policyProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CoordinatorFactory create(
      vm.a_2<GetCartWithDiscountTotalUseCase> gatewayProvider,
      vm.a_2<GetPaymentCardsUseCase> tokenProvider,
      vm.a_2<GetCollectFlowCouponRequestUseCase> sessionProvider,
      vm.a_2<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> policyProvider,
      vm.a_2<CartUnusedCouponChecker> clockProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new CoordinatorFactory(gatewayProvider, tokenProvider, sessionProvider, policyProvider, clockProvider, settingsProvider);
  }

  public static ProceedCheckoutSideEffect newInstance(GetCartWithDiscountTotalUseCase gateway,
      GetPaymentCardsUseCase token, GetCollectFlowCouponRequestUseCase session,
      GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase policy,
      CartUnusedCouponChecker clock, wp.i0_2 settings) {
    // The constructor takes these six arguments in exactly this order, with wp.i0_2 last; swapping
    // two of the same type would still compile.
    return new ProceedCheckoutSideEffect(gateway, token, session, policy, clock, settings);
  }

  @Override
  public ProceedCheckoutSideEffect get() {
    // Each provider is read once per call, in constructor order, so every side effect receives
    // what the providers supply at that moment.
    return newInstance(gatewayProvider.get(), tokenProvider.get(), sessionProvider.get(), policyProvider.get(), clockProvider.get(), settingsProvider.get());
  }
}

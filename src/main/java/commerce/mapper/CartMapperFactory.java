/*
 * Assembles CartMapper for Dagger from eight collaborators: item, points redemption, eat-in,
 * CartBrarevel, Csd, loyalty attributes, time slot and coupon list mappers. A factory holds one
 * provider per collaborator, set through the constructor or create(). Each get() pulls one value
 * from every provider and hands them to newInstance(), which calls the CartMapper constructor with
 * the same eight in the same order. Because the providers are asked again on each call, whether
 * two CartMappers share a collaborator depends on how those providers are bound.
 */
package commerce.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartMapperFactory implements Factory<CartMapper> {
  private final Provider<CartItemMapper> cartItemMapperProvider;

  private final Provider<PointsRedemptionMapper> pointsRedemptionMapperProvider;

  private final Provider<EatInMapper> eatInMapperProvider;

  private final Provider<CartBrarevelMapper> cartBrarevelMapperProvider;

  private final Provider<CsdMapper> csdMapperProvider;

  private final Provider<LoyaltyAttributesMapper> loyaltyAttributesMapperProvider;

  private final Provider<TimeSlotMapper> timeSlotMapperProvider;

  private final Provider<CouponListMapper> couponListMapperProvider;

  /**
   * The parameter list has the same order as create() and newInstance(); keeping the three in step
   * matters when a collaborator is added or removed, though distinct types make a swap fail to
   * compile.
   */
  public CartMapperFactory(Provider<CartItemMapper> cartItemMapperProvider,
      Provider<PointsRedemptionMapper> pointsRedemptionMapperProvider, Provider<EatInMapper> eatInMapperProvider,
      Provider<CartBrarevelMapper> cartBrarevelMapperProvider, Provider<CsdMapper> csdMapperProvider,
      Provider<LoyaltyAttributesMapper> loyaltyAttributesMapperProvider, Provider<TimeSlotMapper> timeSlotMapperProvider,
      Provider<CouponListMapper> couponListMapperProvider) {
    this.cartItemMapperProvider = cartItemMapperProvider;
    this.pointsRedemptionMapperProvider = pointsRedemptionMapperProvider;
    this.eatInMapperProvider = eatInMapperProvider;
    this.cartBrarevelMapperProvider = cartBrarevelMapperProvider;
    this.csdMapperProvider = csdMapperProvider;
    this.loyaltyAttributesMapperProvider = loyaltyAttributesMapperProvider;
    this.timeSlotMapperProvider = timeSlotMapperProvider;
    this.couponListMapperProvider = couponListMapperProvider;
  }

  @Override
  public CartMapper get() {
    // All eight providers are resolved, left to right, before any CartMapper exists; if one
    // throws, no mapper is built and the later providers are not asked.
    return newInstance(cartItemMapperProvider.get(), pointsRedemptionMapperProvider.get(), eatInMapperProvider.get(), cartBrarevelMapperProvider.get(), csdMapperProvider.get(), loyaltyAttributesMapperProvider.get(), timeSlotMapperProvider.get(), couponListMapperProvider.get());
  }

  public static CartMapperFactory create(Provider<CartItemMapper> cartItemMapperProvider,
      Provider<PointsRedemptionMapper> pointsRedemptionMapperProvider, Provider<EatInMapper> eatInMapperProvider,
      Provider<CartBrarevelMapper> cartBrarevelMapperProvider, Provider<CsdMapper> csdMapperProvider,
      Provider<LoyaltyAttributesMapper> loyaltyAttributesMapperProvider, Provider<TimeSlotMapper> timeSlotMapperProvider,
      Provider<CouponListMapper> couponListMapperProvider) {
    return new CartMapperFactory(cartItemMapperProvider, pointsRedemptionMapperProvider, eatInMapperProvider, cartBrarevelMapperProvider, csdMapperProvider, loyaltyAttributesMapperProvider, timeSlotMapperProvider, couponListMapperProvider);
  }

  public static CartMapper newInstance(CartItemMapper cartItemMapper,
      PointsRedemptionMapper pointsRedemptionMapper, EatInMapper eatInMapper,
      CartBrarevelMapper cartBrarevelMapper, CsdMapper csdMapper,
      LoyaltyAttributesMapper loyaltyAttributesMapper, TimeSlotMapper timeSlotMapper,
      CouponListMapper couponListMapper) {
    return new CartMapper(cartItemMapper, pointsRedemptionMapper, eatInMapper, cartBrarevelMapper, csdMapper, loyaltyAttributesMapper, timeSlotMapper, couponListMapper);
  }
}

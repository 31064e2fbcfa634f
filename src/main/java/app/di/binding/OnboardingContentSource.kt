/*
 * Declares reactive lookups for onboarding and generic popup content; each returns a Maybe, so
 * content that is absent can complete empty.
 */
package app.di.binding

import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.model.GenericPopupEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

interface OnboardingContentSource {
  fun getOnboardings(): Maybe<List<OnboardingEntity>>
  fun getOnboarding(onboardingId: String): Maybe<OnboardingEntity>
  fun getGenericPopup(identifier: String): Maybe<GenericPopupEntity>
}

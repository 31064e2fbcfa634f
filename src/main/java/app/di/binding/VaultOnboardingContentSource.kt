/*
 * Reads onboarding and popup entities from a Contentful Vault store, wrapping each query in
 * Maybe.fromCallable so it runs only on subscription, on the subscriber's thread.
 */
package app.di.binding

import com.contentful.vault.Vault
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.model.GenericPopupEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

class VaultOnboardingContentSource(private val vault: Vault) : OnboardingContentSource {

  override fun getOnboardings(): Maybe<List<OnboardingEntity>> = Maybe.fromCallable {
    vault.fetch(OnboardingEntity::class.java).all()
  }

  /**
   * Filters on the onboardingId field and keeps the first match; a null result makes fromCallable
   * complete empty instead of emitting.
   */
  override fun getOnboarding(onboardingId: String): Maybe<OnboardingEntity> = Maybe.fromCallable {
    vault.fetch(OnboardingEntity::class.java)
        .where("onboardingId = ?", onboardingId)
        .first()
  }

  override fun getGenericPopup(identifier: String): Maybe<GenericPopupEntity> = Maybe.fromCallable {
    vault.fetch(GenericPopupEntity::class.java)
        .where("identifier = ?", identifier)
        .first()
  }
}

/*
 * Loads a popup by identifier from the onboarding content source and converts it with the mapper
 * into the GenericPopup model.
 */
package app.popup

import app.content.mapper.GenericPopupMapper
import app.di.binding.OnboardingContentSource
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.contentful.GenericPopup

class GenericPopupFetcher(
    private val contentfulRepository: OnboardingContentSource,
    private val contentfulGenericPopupMapper: GenericPopupMapper
) {

    /**
     * When the source completes empty or fails, the mapper never runs and that outcome passes
     * straight through.
     */
    fun fetchPopup(identifier: String): Maybe<GenericPopup> =
        contentfulRepository
            .getGenericPopup(identifier)
            .map {
                contentfulGenericPopupMapper.map(it)
            }
}

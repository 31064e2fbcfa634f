/*
 * Holds the state of a product being customised and emits a newly generated payload whenever any
 * part of it changes. The API data, the three selection maps and the quantity counter's events
 * feed one combineLatest. Nothing is emitted until each source has produced a value, and after
 * that every change re-runs PayloadGenerator. The update methods read the latest map from its
 * BehaviorSubject and publish a new map, so setConfiguration must be called before them.
 */
package product.pricing

import app.counter.QuantityCounter.QuantityCounterFactory
import app.counter.QuantityCounter.QuantityEvent
import app.customisation.CustomisationApiData
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.customisation.CustomisationPayload
import javax.inject.Inject

class ProductCustomisationStore @Inject constructor(
    boundedQuantityChangesFactory: QuantityCounterFactory,
    generatePayload: PayloadGenerator,
    getEatInStatusUseCase: EatInChecker
) {
    /**
     * BehaviorSubjects keep their latest value, so the update methods can read it with getValue
     * and late subscribers to payloads receive the current state.
     */
    private val apiDataSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<CustomisationApiData>()
    private val quantityChanges = boundedQuantityChangesFactory.create()
    private val configurableSelections = io.reactivex.rxjava3.subjects.BehaviorSubject.create<Map<ConfigurableOption, ConfigurableOptionValue>>()
    private val extraSingleSelections = io.reactivex.rxjava3.subjects.BehaviorSubject.create<Map<ExtraSingleOption, ExtraOptionValue>>()
    private val extraMultipleSelections = io.reactivex.rxjava3.subjects.BehaviorSubject.create<Map<ExtraMultipleOption, Set<ExtraOptionValue>>>()

    /**
     * Eat-in status is read each time values are combined rather than observed, so a change to the
     * cart's eat-in state only appears on the next emission from another source.
     */
    val payloads: io.reactivex.rxjava3.core.Observable<CustomisationPayload> =
        io.reactivex.rxjava3.core.Observable.combineLatest(
            apiDataSubject,
            quantityChanges.observeEvents(),
            configurableSelections,
            extraSingleSelections,
            extraMultipleSelections
            ) { apiData: CustomisationApiData,
                quantityEvent: QuantityEvent,
                configurableSelection: Map<ConfigurableOption, ConfigurableOptionValue>,
                extraSingleSelection: Map<ExtraSingleOption, ExtraOptionValue>,
                extraMultipleChanges: Map<ExtraMultipleOption, Set<ExtraOptionValue>> ->

                generatePayload.generate(
                    apiData = apiData,
                    quantityEvent = quantityEvent,
                    configurableSelection,
                    extraSingleSelection,
                    extraMultipleChanges,
                    isEatIn = getEatInStatusUseCase.isEatIn()
                )
            }

    fun resetQuantity() {
        quantityChanges.decrement()
    }

    fun refreshQuantity() {
        quantityChanges.increment()
    }

    /**
     * On a repeat call every subject already holds a value, so each onNext here triggers its own
     * emission that mixes new and previous values; only the emission after the last line reflects
     * the full new configuration.
     */
    fun setConfiguration(
        apiData: CustomisationApiData,
        quantity: Int,
        configurableOptions: Map<ConfigurableOption, ConfigurableOptionValue>,
        extraSingleOptions: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleOptions: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
    ) {
        apiDataSubject.onNext(apiData)
        quantityChanges.setQuantity(quantity)
        configurableSelections.onNext(configurableOptions)
        extraSingleSelections.onNext(extraSingleOptions)
        extraMultipleSelections.onNext(extraMultipleOptions)
    }

    fun updateConfigurableOption(selectedOption: Pair<ConfigurableOption, ConfigurableOptionValue>) {
        val updatedSelectedOption = configurableSelections.getValue() ?: throw IllegalStateException("setConfiguration must be called first")
        // Adding the pair replaces any existing value for the same option key, e.g. switching size
        // from Small to Large leaves the other options as they were.
        configurableSelections.onNext(updatedSelectedOption + selectedOption)
    }

    fun updateExtraSingleOption(selectedOption: Pair<ExtraSingleOption, ExtraOptionValue>) {
        val updatedExtraSingleSelection =
            extraSingleSelections.getValue() ?: throw IllegalStateException("setConfiguration must be called first")
        extraSingleSelections.onNext(updatedExtraSingleSelection + selectedOption)
    }

    fun updateExtraMultipleOption(selectedOption: Pair<ExtraMultipleOption, ExtraOptionValue>) {
        // ExtraToggler computes the new set for that option, and the map it returns replaces the
        // previous one.
        val toggledExtraMultipleSelection = extraMultipleSelections.getValue() ?: throw IllegalStateException("setConfiguration must be called first")
        val updatedExtraMultipleSelection =
            ExtraToggler.toggleExtra(
                toggledExtraMultipleSelection,
                selectedOption
            )
        extraMultipleSelections.onNext(updatedExtraMultipleSelection)
    }
}

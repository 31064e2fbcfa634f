/*
 * Keeps the current choice for each drink option and republishes a SelectionPayload after every
 * change. updateOptions rebuilds the map from a product's options, and updateSelection replaces
 * one entry. Both end in publish, which derives the total cost and the unavailable types and
 * pushes them through a BehaviorSubject, so a late subscriber gets the latest payload at once.
 * getSelection and each payload carry copies of the map, so later changes don't alter them.
 */
package app.contactless.customisation

import javax.inject.Inject
import customisation.CustomisationType
import java.math.BigDecimal
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOptionValue

class OptionSelection @Inject constructor() {
    private val selection = mutableMapOf<ExpressOption, ExpressOptionValue>()
    private val selectionSubject = BehaviorSubject.create<SelectionPayload>()
    private val payloads: Observable<SelectionPayload> = selectionSubject

    /**
     * Adds up the cost of every selected value, so an empty selection gives zero and costs of 0.30
     * and 0.50 give 0.80.
     */
    private fun calculateTotal(): BigDecimal {
        return selection
            .values
            .map { it.cost }
            .fold(BigDecimal.ZERO, BigDecimal::add)
    }

    /**
     * A value with an empty valueIndex is never stored, so it adds no cost and never counts as
     * unavailable.
     */
    private fun hasValueIndex(value: ExpressOptionValue) = value.valueIndex.isNotEmpty()

    private fun collectUnavailableOptions(): List<CustomisationType> {
        return selection
            .filterValues { !it.isAvailable }
            .map { (option, _) -> option.type }
    }

    private fun publish() {
        SelectionPayload(
            totalCost = calculateTotal(),
            unavailableOptionTypes = collectUnavailableOptions(),
            selection = selection.toMap()
        ).let(selectionSubject::onNext)
    }

    fun getPayloads(): Observable<SelectionPayload> = payloads

    fun getSelection() = selection.toMap()

    fun updateOptions(options: List<ExpressOption>) {
        // Each option starts with its first value, if that value has a value index
        options.mapNotNull { option ->
            option.values.first().takeIf(::hasValueIndex)?.let { option to it }
        }.let {
            selection.clear()
            selection.putAll(it)
            publish()
        }
    }

    fun updateSelection(selectedOption: Pair<ExpressOption, ExpressOptionValue>) {
        // Removing the entry first means that a value without a value index clears the option
        // instead of being stored.
        selection.remove(selectedOption.first)
        if (hasValueIndex(selectedOption.second)) selection[selectedOption.first] = selectedOption.second
        publish()
    }
}

/*
 * Signals that no product price matches a chosen set of configurable option values, and puts both
 * the price list and the selection into the message.
 */
package uk.co.brilevia.costa.costa.features.customisation.domain.interactor

import app.basket.model.ProductPrice
import app.customisation.CustomisationOption
import app.customisation.CustomisationOptionValue

class PriceNotFoundException(
    prices: List<ProductPrice>,
    selection: Map<CustomisationOption.ConfigurableOption, CustomisationOptionValue.ConfigurableOptionValue?>
) : RuntimeException("Can't find the price for this configuration.\n" +
        "price: $prices\n" +
        "selection: $selection")

package app.support

import uk.co.renmerex.coremodule.commerce.model.ProductOption

/** [selectedLabels] in the form the basket's rows call it. */
fun selectedLabels(options: List<ProductOption>, type: ProductOption.Type) = options.selectedLabels(type)

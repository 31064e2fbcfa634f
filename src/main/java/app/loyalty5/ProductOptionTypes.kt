package app.loyalty5

import lj.b_2
import uk.co.renmerex.coremodule.commerce.model.ProductOption

// Polymorphic adapter factory keyed on the "productOptionType" field
val productOptionFactory: b_2<ProductOption> =
    b_2.b(ProductOption::class.java, "productOptionType")
        .c(ProductOption.Legacy::class.java, "LEGACY")
        .c(ProductOption.Configurable::class.java, "CONFIGURABLE")
        .c(ProductOption.ExtraSingle::class.java, "EXTRA_SINGLE")
        .c(ProductOption.ExtraMultiple::class.java, "EXTRA_MULTIPLE")

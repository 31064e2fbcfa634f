package app.loyalty5

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import uk.co.renmerex.coremodule.commerce.model.ProductOption

// Polymorphic adapter factory keyed on the "productOptionType" field
val productOptionFactory: PolymorphicJsonAdapterFactory<ProductOption> =
    PolymorphicJsonAdapterFactory.b(ProductOption::class.java, "productOptionType")
        .c(ProductOption.Legacy::class.java, "LEGACY")
        .c(ProductOption.Configurable::class.java, "CONFIGURABLE")
        .c(ProductOption.ExtraSingle::class.java, "EXTRA_SINGLE")
        .c(ProductOption.ExtraMultiple::class.java, "EXTRA_MULTIPLE")

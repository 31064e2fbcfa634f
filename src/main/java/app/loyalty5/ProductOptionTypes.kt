package app.loyalty5

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import uk.co.renmerex.coremodule.commerce.model.ProductOption

// Polymorphic adapter factory keyed on the "productOptionType" field
val productOptionFactory: PolymorphicJsonAdapterFactory<ProductOption> =
    PolymorphicJsonAdapterFactory.of(ProductOption::class.java, "productOptionType")
        .withSubtype(ProductOption.Legacy::class.java, "LEGACY")
        .withSubtype(ProductOption.Configurable::class.java, "CONFIGURABLE")
        .withSubtype(ProductOption.ExtraSingle::class.java, "EXTRA_SINGLE")
        .withSubtype(ProductOption.ExtraMultiple::class.java, "EXTRA_MULTIPLE")

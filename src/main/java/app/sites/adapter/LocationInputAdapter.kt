package app.sites.adapter

import app.resources6.StoreLocatorQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import app.graphql.u_2
import t6.f_2
import t6.g_2

/**
 * Writes the location variables for the store locator query; reading is never allowed.
 */
object LocationInputAdapter : b_2<StoreLocatorQuery> {

    override fun b(reader: f_2, customScalarAdapters: i_2): StoreLocatorQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreLocatorQuery) {
        // Latitude, longitude and radius are always written, with the same adapter for each.
        writer.D("latitude")
        d_2.g.a(writer, customScalarAdapters, value.latitude)
        writer.D("longitude")
        d_2.g.a(writer, customScalarAdapters, value.longitude)
        writer.D("radius")
        d_2.g.a(writer, customScalarAdapters, value.radius)
        // optional fields are only written when a value is present
        if (value.collect is u_2.c_2) {
            writer.D("collect")
            d_2.e(d_2.l).a(writer, customScalarAdapters, value.collect)
        }
        if (value.brarevel is u_2.c_2) {
            writer.D("brarevel")
            d_2.e(d_2.l).a(writer, customScalarAdapters, value.brarevel)
        }
    }
}

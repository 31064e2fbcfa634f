package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Reads and writes the facility flags. Each flag is a nullable Boolean, so a missing key yields
 * null rather than false.
 */
object FacilitiesAdapter : b_2<StoreParts.Facilities> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts.Facilities {
        var babyChanging: Boolean? = null
        var clickAndServe: Boolean? = null
        var coffeeClub: Boolean? = null
        var collect: Boolean? = null
        var delivery: Boolean? = null
        var disabledAccess: Boolean? = null
        var disabledWC: Boolean? = null
        var driveThru: Boolean? = null
        var giftCard: Boolean? = null
        var preOrderCollect: Boolean? = null
        var wifi: Boolean? = null
        // The branch numbers 0 to 10 are positions in FACILITY_FIELDS. Inserting a key in the
        // middle of the list shifts every later index, so the branches must be renumbered with it.
        while (true) {
            when (reader.b1(FACILITY_FIELDS)) {
                0 -> babyChanging = d_2.l.b(reader, customScalarAdapters)
                1 -> clickAndServe = d_2.l.b(reader, customScalarAdapters)
                2 -> coffeeClub = d_2.l.b(reader, customScalarAdapters)
                3 -> collect = d_2.l.b(reader, customScalarAdapters)
                4 -> delivery = d_2.l.b(reader, customScalarAdapters)
                5 -> disabledAccess = d_2.l.b(reader, customScalarAdapters)
                6 -> disabledWC = d_2.l.b(reader, customScalarAdapters)
                7 -> driveThru = d_2.l.b(reader, customScalarAdapters)
                8 -> giftCard = d_2.l.b(reader, customScalarAdapters)
                9 -> preOrderCollect = d_2.l.b(reader, customScalarAdapters)
                // Index 10 is the last listed key. Any other result from the reader returns the
                // object built so far.
                10 -> wifi = d_2.l.b(reader, customScalarAdapters)
                else -> return StoreParts.Facilities(
                    babyChanging = babyChanging,
                    clickAndServe = clickAndServe,
                    coffeeClub = coffeeClub,
                    collect = collect,
                    delivery = delivery,
                    disabledAccess = disabledAccess,
                    disabledWC = disabledWC,
                    driveThru = driveThru,
                    giftCard = giftCard,
                    preOrderCollect = preOrderCollect,
                    wifi = wifi
                )
            }
        }
    }

    /**
     * The output order mirrors FACILITY_FIELDS. Every flag goes through the same Boolean adapter
     * (`d_2.l`) that reads it, so read and write stay symmetric.
     */
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts.Facilities) {
        writer.D("babyChanging")
        d_2.l.a(writer, customScalarAdapters, value.babyChanging)
        writer.D("clickAndServe")
        d_2.l.a(writer, customScalarAdapters, value.clickAndServe)
        writer.D("coffeeClub")
        d_2.l.a(writer, customScalarAdapters, value.coffeeClub)
        writer.D("collect")
        d_2.l.a(writer, customScalarAdapters, value.collect)
        writer.D("delivery")
        d_2.l.a(writer, customScalarAdapters, value.delivery)
        writer.D("disabledAccess")
        d_2.l.a(writer, customScalarAdapters, value.disabledAccess)
        writer.D("disabledWC")
        d_2.l.a(writer, customScalarAdapters, value.disabledWC)
        writer.D("driveThru")
        d_2.l.a(writer, customScalarAdapters, value.driveThru)
        writer.D("giftCard")
        d_2.l.a(writer, customScalarAdapters, value.giftCard)
        writer.D("preOrderCollect")
        d_2.l.a(writer, customScalarAdapters, value.preOrderCollect)
        writer.D("wifi")
        d_2.l.a(writer, customScalarAdapters, value.wifi)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val FACILITY_FIELDS = listOf(
        "babyChanging",
        "clickAndServe",
        "coffeeClub",
        "collect",
        "delivery",
        "disabledAccess",
        "disabledWC",
        "driveThru",
        "giftCard",
        "preOrderCollect",
        "wifi"
    )
}

/*
 * Exposes every Season constant; each read of values builds a fresh array.
 */
package app.model.enums

import app.season.Season

class EnumValuesProvider {
    val values : Array<Season> get() = Season.values()
}

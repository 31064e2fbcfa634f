package app.support

import app.dates.DateTimeFormatter2
import java.util.Date

/** A time slot as the basket shows it: its London time of day (`HH:mm`). */
fun Date.formatDisplay(): String = DateTimeFormatter2.format(this)

/** A time slot in the API's form, as the order sends it (`DateFormats.formatDate`). */
fun Date.formatApi(): String = DateFormats.formatDate(this)

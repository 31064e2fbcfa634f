package dates

import app.support.DateFormats
import java.util.Date

/** A date as the commerce service writes time slots (the missed time slot's analytics). */
fun Date.formatted(): String = DateFormats.formatDate(this)

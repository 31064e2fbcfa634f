/*
 * Holds the generated plurals id for those rows' expiry text.
 */
package resources

import uk.co.brilevia.costa.costa.R

/** Plurals of the offers list's coffee machine rows (YourOffersItemAdapter). */
object PluralIds {
    val EXPIRY_FORMAT = R.plurals.offers_expiry_format
}

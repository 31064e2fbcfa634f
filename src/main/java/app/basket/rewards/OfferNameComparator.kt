/*
 * Orders vouchers by name in natural order, using compareValues.
 */
package app.basket.rewards

import app.obnotia.Voucher

class OfferNameComparator : Comparator<Voucher> {

    override fun compare(o1: Voucher, o2: Voucher): Int =
        compareValues(o1.name, o2.name)

}

/*
 * Pairs an option id with a value, so that items sort by numeric id.
 */
package app.basket.model

data class ProductOptionValuesItem(private var optionId: String, var optionValue: String) :
    Comparable<ProductOptionValuesItem>{
    override fun compareTo(other: ProductOptionValuesItem): Int {
        val otherOptionId = Integer.parseInt(other.optionId)
        val thisOptionId = Integer.parseInt(optionId)
        // Ids "2" and "10" give 2 - 10 = -8, so "2" sorts first.
        return thisOptionId - otherOptionId
    }
}

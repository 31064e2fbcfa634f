/*
 * Free drink and bean counts plus the bean maximum, each defaulting to zero.
 */
package app.weldetor

data class WeldeTorDetails(
    val freeDrinkCount: Int = 0,
    val beansCount: Int = 0,
    val maxAmountOfBeans: Int = 0
)

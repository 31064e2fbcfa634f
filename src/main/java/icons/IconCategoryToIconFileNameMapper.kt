/*
 * Implementers write only map; invoke forwards to it, so an instance can be called like a
 * function.
 */
package icons

/**
 * The icon file name that stands for an offer's icon category (as offers' images are named).
 */
interface IconCategoryToIconFileNameMapper {
    fun map(category: String?): String

    /** The mapping as the basket's unused-rewards dialog calls it. */
    operator fun invoke(category: String?): String = map(category)
}

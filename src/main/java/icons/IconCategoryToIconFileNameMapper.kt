package icons

/**
 * The icon file name that stands for an offer's icon category (as offers' images are named).
 */
interface IconCategoryToIconFileNameMapper {
    fun map(category: String?): String
}

/*
 * Blank or whitespace-only categories count as none. Each inner space is replaced separately, so
 * "Treat  Drop" gives "icon_treat__drop.png".
 */
package icons

/**
 * An offer's icon category as the file name its icon is stored under: "icon_<category>.png", the
 * category lower-cased with spaces as underscores (e.g. "Treat Drop" -> "icon_treat_drop.png");
 * no category has no file name ("").
 */
class IconCategoryFileNames : IconCategoryToIconFileNameMapper {
    override fun map(category: String?): String =
        category?.takeIf { it.isNotBlank() }
            ?.let { "icon_" + it.trim().lowercase().replace(' ', '_') + ".png" }
            ?: ""
}

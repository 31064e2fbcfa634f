/*
 * Three stateless String helpers; isEnabled defers to isWebUrl, and formatColor trims before
 * removing one leading "#", so " #ff0000 " gives "#ff0000" while "##ff" stays "##ff".
 */
package app.cards

import app.util.isWebUrl

/**
 * Helpers for dashboard cards as the content service gives them: whether a card's route is a web
 * link (http or https, the kind that opens in a custom tab and whose page may be warmed up), its
 * colours and its recurrence days.
 */
object CardEnabledChecker {
    fun isEnabled(url: String): Boolean = url.isWebUrl()

    /** A colour as the views parse it: "#" and its hex digits ("ff0000" and "#ff0000" give "#ff0000"). */
    fun formatColor(color: String): String = "#" + color.trim().removePrefix("#")

    /** A day name without surrounding blanks ("Monday " gives "Monday"). */
    fun normalizeDay(day: String): String = day.trim()
}

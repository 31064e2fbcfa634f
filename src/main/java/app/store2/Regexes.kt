/*
 * Lazily compiles two shared regexes the first time each is requested.
 */
package app.store2

object Regexes {
    /**
     * Matches '#' followed by exactly eight hex digits, anywhere within the text.
     */
    private val HEX_COLOR = lazy { Regex("(#([\\da-fA-F]){8})") }
    private val WHITESPACE = lazy { Regex("\\s") }

    fun getHexColor(): Regex {
        return HEX_COLOR.value
    }

    fun getWhitespace(): Regex {
        return WHITESPACE.value
    }
}

/*
 * Holds the digit, placeholder and separator characters that masks use.
 */
package app.input.template

object TemplateConstants {
    val digits = setOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
    val placeholders = setOf('D', 'M', 'Y')
    val separators = listOf(' ', ' ','/', ' ', ' ')
}

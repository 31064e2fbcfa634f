/*
 * Three kinds of drink customisation: cup size, flavour and sugar.
 */
package customisation

enum class CustomisationType {
    CUP_SIZE,
    FLAVOUR,
    SUGAR
}

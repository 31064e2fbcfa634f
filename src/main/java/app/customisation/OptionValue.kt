/*
 * Every value is a String, valueIndex included, and only isAvailable has a body, so implementers
 * supply the other three.
 */
package app.customisation

/**
 * One value of a customisation option, as the option pickers show it: its index (the value sent
 * with the order), its label and image, and whether it can be chosen now (yes unless the
 * implementation says otherwise).
 */
interface OptionValue {
    val valueIndex: String
    val valueLabel: String
    val imagePng: String
    val isAvailable: Boolean
        get() = true
}

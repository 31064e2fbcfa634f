/*
 * Describes one error to show: resource ids for the title, message and buttons, an optional URL
 * resource for the positive action, the display form, and a code.
 */
package errors2

data class GlobalError(
    val errorTitle: Int,
    val errorMessage: Int,
    val positiveButtonRes: Int,
    val negativeButtonRes: Int? = null,
    val positiveButtonUrl: Int? = null,
    val displayType: DisplayType = DisplayType.POPUP,
    val errorCode: String = ""
) {
    /**
     * Passes its arguments in order, so type becomes errorTitle and detail becomes
     * positiveButtonUrl. errorCode stays empty.
     */
    companion object {
        /** The error under the names the loyalty exceptions give its fields. */
        operator fun invoke(
            type: Int,
            code: Int,
            module: Int,
            domain: Int? = null,
            detail: Int? = null,
            display: DisplayType = DisplayType.POPUP
        ) = GlobalError(type, code, module, domain, detail, display)
    }
}

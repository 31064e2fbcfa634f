/*
 * Picks how DialogErrorHandler shows a GlobalError: as a dialog, as a toast, or not at all.
 */
package errors2

enum class DisplayType {
    POPUP,
    TOAST,
    SILENT
}

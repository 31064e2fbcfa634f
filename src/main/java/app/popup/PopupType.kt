/*
 * The constants carry no fields, so only their name and order identify each one.
 */
package app.popup

/**
 * The popups the app can show from its own strings when the content service has none.
 */
enum class PopupType {
    MARKETING_PROMPT,
    MARKETING_RE_PROMPT
}

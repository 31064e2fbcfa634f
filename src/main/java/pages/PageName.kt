/*
 * Only one page, LOGIN, is tracked.
 */
package pages

/** Pages whose opening is tracked (TrackerEvent.OpenPage), by their lowercased name. */
enum class PageName {
    LOGIN
}

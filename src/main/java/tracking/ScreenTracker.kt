/*
 * Holds one nested contract whose single method supplies a String id.
 */
package tracking

/** Screen tracking's contracts for the screens it reports on. */
interface ScreenTracker {

    /** A screen that names the item it shows (a placed order's number), by which it is tracked. */
    interface ViewModelFactoryProvider {
        fun getId(): String
    }
}

/*
 * Flag that starts false and stays set once markSet is called.
 */
package app.work3

internal class OneShotFlag {
    private var set = false
    fun isSet() = set

    fun markSet() {
        set = true
    }
}

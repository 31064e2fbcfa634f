/*
 * Feature flag whose check reports enabled on every call.
 */
package app.game

class AlwaysOnFlag {

    @Suppress("FunctionOnlyReturningConstant")
    fun isEnabled(): Boolean {
        return true
    }
}

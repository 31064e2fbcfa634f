package app.action

/**
 * Single-method interface, so a lambda can stand in for an implementation.
 */
fun interface ExecutableAction {

    /**
     * Executes the action.
     */
    fun execute(): Boolean
}

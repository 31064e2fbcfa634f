package app.voucher

interface Command {
    /**
     * Simple command interface. This interface does not know anything about how
     * the commands are executed, it only discloses the method to execute.
     */
    fun execute(): String
}

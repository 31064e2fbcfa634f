/*
 * Declares a command that runs through execute and is also Clearable.
 */
package app.command

import app.store2.Clearable

interface Command : Clearable {

    fun execute()

}

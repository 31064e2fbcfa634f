/*
 * Command whose execute returns the name given at construction.
 */
package app.offers.usecase

import app.voucher.Command

class NamedWork(private val workName: String) : Command {
    override fun execute(): String = workName
}

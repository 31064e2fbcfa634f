/*
 * Visibility check that always returns the boolean passed in at construction.
 */
package app.contactless.express

import app.usecase.IsVisibleCheck

class ExpressCollectPerOrderFlag(private val isCollectPerOrderEnabled: Boolean) : IsVisibleCheck {
    override fun execute() = isCollectPerOrderEnabled
}

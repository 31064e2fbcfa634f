/*
 * Exception that carries only the message passed at construction.
 */
package uk.co.renmerex.coremodule.common.exception

class ForceLogoutException(
    message: String
) : Exception(message)

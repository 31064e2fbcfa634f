/*
 * Exception whose message is always the same fixed text.
 */
package uk.co.renmerex.coremodule.common.localstorage

class NullTokenException() :
    Exception("Provided token is null")

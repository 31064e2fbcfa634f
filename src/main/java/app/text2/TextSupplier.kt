/*
 * Supplies a single String each time execute is called.
 */
package app.text2

interface TextSupplier {
    fun execute(): String
}

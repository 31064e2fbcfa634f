/*
 * Declares an empty Defaults object with no members or state.
 */
package app.store2

object Defaults {

}

/*
 * Something whose held state can be cleared on demand.
 */
package app.di3

interface Clearable {
    fun clear()
}

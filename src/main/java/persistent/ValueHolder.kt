/*
 * Mutable box for one nullable value of any type.
 */
package persistent

internal class ValueHolder(value: Any?) {

    var value = value

}

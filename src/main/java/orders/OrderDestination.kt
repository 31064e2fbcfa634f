/*
 * Navigation targets that OrderViewModel emits as one-shot events.
 */
package orders

enum class OrderDestination {
    ORDERS,
    SELECT_TABLE,
}

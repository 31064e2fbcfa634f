/*
 * Has one constant, so every Season value is CHRISTMAS.
 */
package app.season

/**
 * A themed season the dashboard can show (its snowfall shows at Christmas).
 */
enum class Season {
    CHRISTMAS
}

/*
 * Values are stored by constant name, so renaming a constant changes which stored values map back
 * to it.
 */
package app.di.providers

/**
 * The order flow a user last ordered through; PreviousOrderFlowPreferences stores it under these
 * names, UNKNOWN when nothing (or nothing known) is stored.
 */
enum class OrderFlow {
    COLLECT,
    BRAREVEL,
    CSD,
    OTT,
    UNKNOWN,
}

/*
 * The code fixes only the four constants' names and order; nothing here maps them to search
 * parameters.
 */
package app.store.facility

/**
 * The facility a store search filters on (StoreLocatorApi): any store, collect, click and serve
 * (brarevel) or closed-site delivery, which searches collect stores.
 */
enum class FacilityType {
    ANY,
    COLLECT,
    BRAREVEL,
    CSD
}

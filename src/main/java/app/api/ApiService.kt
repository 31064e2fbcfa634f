package app.api

/**
 * The store service that StoreRepository extends. Its own calls join it as their callers enter
 * the build; the store calls StoreRepository declares are all the order-to-table screens use.
 */
interface ApiService

/*
 * Signals a store locator failure and carries no message or cause.
 */
package uk.co.brilevia.costa.costa.domain.feature.storelocator.exception

class StoreLocatorException: Exception()

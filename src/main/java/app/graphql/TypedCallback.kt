/*
 * Declares TypedCallback as a Callback with no added members, keeping its type parameter.
 */
package app.graphql

interface TypedCallback<D> : Callback<D>

/*
 * True when missingDescription is null, empty or whitespace only.
 */
package customisation

val ContactlessCustomisationProduct.isMissingDescriptionBlank: Boolean
    get() = missingDescription?.isBlank() ?: true

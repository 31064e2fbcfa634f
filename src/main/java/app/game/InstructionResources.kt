/*
 * Holds the header image URL, title and body text for game instructions.
 */
package app.game

data class InstructionResources(
    val headerImageUrl: String,
    val title: String,
    val body: String
)

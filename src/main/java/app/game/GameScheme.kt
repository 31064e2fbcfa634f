/*
 * Gathers everything one game displays, grouped by screen or dialog. GameSchemeMapper builds it,
 * and the win resolvers read its resultResources.
 */
package app.game

data class GameScheme(
    val id: String,
    val commonResources: CommonResources,
    val instructionResources: InstructionResources,
    val loadingResources: LoadingResources,
    val resultResources: ResultResources,
    val playLaterDialogResources: PlayLaterDialogResources,
    val genericErrorResources: GenericErrorResources,
    val expiredErrorResources: ExpiredErrorResources
)

package app.notify

/**
 * Cancels the lottery reminder notification of a game (DeleteGameUseCase calls it once the game
 * is deleted).
 */
interface Notifier {
    fun execute(gameId: Int)
}

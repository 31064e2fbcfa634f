/*
 * Contract for one Boolean check, read through execute with no argument.
 */
package usecase

/** Whether the welcome screen shows its developer-settings button. */
interface IsDevSettingsButtonEnabledUseCase {
    fun execute(): Boolean
}

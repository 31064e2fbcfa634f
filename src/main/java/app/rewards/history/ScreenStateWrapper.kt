package app.rewards.history

/** Carries a one-off ScreenState through the view state flow (the fragment names it ScreenEffect). */
data class ScreenStateWrapper(val state: ScreenState) : ViewState()

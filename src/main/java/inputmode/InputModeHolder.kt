/*
 * Holds the current input mode in Compose snapshot state and exposes it through InputModeProvider
 * as its raw Int value.
 */
package inputmode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class InputModeHolder(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (mode: InputMode) -> Boolean,
) : InputModeProvider {
    private var inputMode: InputMode by mutableStateOf(initialInputMode)

    /**
     * Reading this during composition subscribes the reader, so setInputMode triggers
     * recomposition.
     */
    override val requireInputMode: Int
        get() = inputMode.value

    fun setInputMode(inputMode: InputMode) {
        this.inputMode = inputMode
    }
}

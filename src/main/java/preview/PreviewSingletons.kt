/*
 * Keeps one Compose lambda that renders a Next label and hands it out as a plain function of
 * Composer and Int.
 */
package preview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object PreviewSingletons {
    private val NextButtonContent = composableLambdaInstance(
        key = 38142554,
        tracked = false,
        block = @Composable {
            Text(text = "Next")
        }
    )

    /**
     * The Int argument carries Compose change flags.
     */
    fun getNextButtonContent(): Function2<Composer, Int, Any?> = NextButtonContent
}

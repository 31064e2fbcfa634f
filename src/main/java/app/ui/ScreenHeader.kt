/*
 * Shows the given text as one full-width Material 3 Text, with fixed padding and the theme's
 * titleLarge style.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen's title bar text, in the theme's large title style.
 */
@Composable
fun ScreenHeader(text: String) {
    // fillMaxWidth comes before padding, so the 16dp inset sits inside the full width on every
    // side instead of narrowing the measured width.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.titleLarge
    )
}

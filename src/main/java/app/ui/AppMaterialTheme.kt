/*
 * Wraps content in a Material 3 theme whose colours and text styles come from app resources. It
 * copies the current colour scheme, replacing primary, onPrimary and secondary with resource
 * colours. It also builds a Typography where each listed style has a fixed size, a resource font
 * and usually a fixed colour, while unlisted styles keep Typography's defaults. Both are passed to
 * MaterialTheme so the composables in content read them.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.ui.resources.R
import androidx.compose.ui.graphics.Color

@Composable
fun AppMaterialTheme(
    content: @Composable () -> Unit
) {
    // primary and onPrimary are read once and reused in both the colour scheme and several text
    // styles.
    val onPrimary = colorResource(R.color.on_primary)
    val primary = colorResource(R.color.primary)
    // The copy starts from MaterialTheme.colorScheme as seen here, meaning the enclosing theme's
    // scheme or the default one, and only the three named slots change.
    val colorScheme = MaterialTheme.colorScheme.copy(
        primary = primary,
        onPrimary = onPrimary,
        secondary = colorResource(R.color.secondary),
    )
    // Several styles carry their own colour: titleLarge and titleMedium are white, displaySmall
    // and bodyMedium use onPrimary, and the display and headline styles otherwise use primary.
    // bodyLarge sets only a size, so its colour comes from elsewhere.
    val typography =
        Typography(
            titleLarge =
                TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.title_font)),
                ),
            titleMedium =
                TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font)),
                    lineHeight = 22.sp,
                ),
            displayLarge =
                TextStyle(
                    color = primary,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.display_font)),
                    lineHeight = 38.sp,
                ),
            displaySmall =
                TextStyle(
                    color = onPrimary,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.display_font)),
                ),
            headlineLarge =
                TextStyle(
                    color = primary,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.display_font)),
                ),
            headlineMedium =
                TextStyle(
                    color = primary,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font)),
                    lineHeight = 24.sp,
                ),
            headlineSmall =
                TextStyle(
                    color = primary,
                    fontSize = 8.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font)),
                ),
            bodyLarge =
                TextStyle(
                    fontSize = 14.sp,
                ),
            bodyMedium =
                TextStyle(
                    color = onPrimary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                ),
        )

    // Only colorScheme and typography are overridden; shapes stay as MaterialTheme provides them.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content,
    )
}

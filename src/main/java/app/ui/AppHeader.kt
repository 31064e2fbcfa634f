/*
 * Draws a top app bar whose background is a drawable image, cropped to fill the bar. The container
 * colour is transparent so the image shows through, and the title is white text in the theme's
 * titleLarge style.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.resources.R
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color

/**
 * The opt-in is required because Material 3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppHeader(titleString: String) {
    // The title Text gets 20dp of top padding, which pushes it lower inside the bar above the
    // painted background.
    TopAppBar(
        modifier = Modifier
            .paint(
                painter = painterResource(R.drawable.header_background),
                contentScale = ContentScale.Crop,
            ),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = Color.White,
        ),
        title = {
            Text(
                text = titleString,
                modifier = Modifier.padding(top = 20.dp),
                style = MaterialTheme.typography.titleLarge,
            )
        },
    )
}

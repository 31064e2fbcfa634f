/*
 * Builds a vertically stacked screen from the current `OverviewState`: an uppercased header, an
 * optional instruction image, optional subtext and subtitle, numbered step rows, and a bottom
 * button. Every field is read through `overviewState.value`, so a new state value recomposes the
 * whole column. Each step row is drawn by `renderStepText`. The button click forwards to
 * `onButtonClickedAction` with no arguments.
 */
package app.di.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.resources4.ColorIds
import app.resources4.DimenIds
import app.resources4.ErrorCodes
import app.resources4.FontIds
import app.ui.ScreenHeader

/**
 * Lays out one step row with constraints: the text is pinned to the row's top, the circled number
 * sits to its left, and an optional badge hangs below the text's start edge.
 */
@Composable
private fun renderStepText(text: String, number: String, showNewSign: Boolean) {
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
    ) {
        val (stepNumber, stepText, newBox) = createRefs()
        // Circled step number, vertically centred on the step text
        Box(
            modifier = Modifier
                .constrainAs(stepNumber) {
                    // Linking the circle's top and bottom to the text's top and bottom centres the
                    // 32dp circle vertically on the text, even when the text wraps to several
                    // lines.
                    bottom.linkTo(stepText.bottom)
                    start.linkTo(parent.start)
                    top.linkTo(stepText.top)
                }
                .size(32.dp)
                .border(2.dp, colorResource(id = ColorIds.accent), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number,
                color = colorResource(id = ColorIds.accent),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(FontIds.stepNumber)),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The text's constraints never refer to `newBox`, so showing or hiding the badge leaves
        // the text and the circle where they are.
        if (showNewSign) {
            Text(
                text = stringResource(ErrorCodes.newSign).uppercase(),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier
                    .background(colorResource(id = ColorIds.newSignBackground), RoundedCornerShape(2.dp))
                    .padding(start = 2.dp, end = 2.dp, bottom = 1.dp)
                    .constrainAs(newBox) {
                        // The badge is attached under the text's bottom edge, so when it is shown
                        // it adds height below the row.
                        top.linkTo(stepText.bottom)
                        start.linkTo(stepText.start)
                    }
            )
        }
        Text(
            modifier = Modifier
                .constrainAs(stepText) {
                    top.linkTo(parent.top)
                    // The 8dp margin here sets the horizontal gap between the circle and the text.
                    start.linkTo(stepNumber.end, 8.dp)
                }
                .padding(end = 32.dp),
            text = text,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Draws the overview screen. The image is shown only when `screenHeight` is at least 700, compared
 * as a raw float. `onButtonClickedAction` runs on each button press.
 */
@Composable
fun renderOverview(
    overviewState: State<OverviewState>,
    screenHeight: Float,
    onButtonClickedAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenHeader(text = stringResource(id = overviewState.value.titleTextRes).uppercase())
        Spacer(modifier = Modifier.height(32.dp))

        // The instruction image is only shown on tall enough screens
        if (screenHeight >= 700f) {
            Image(
                painter = painterResource(id = overviewState.value.instructionImageRes),
                contentDescription = "Top Image",
                modifier = Modifier
                    .height(dimensionResource(id = DimenIds.topImageHeight))
                    .width(dimensionResource(id = DimenIds.topImageWidth)),
                contentScale = ContentScale.Fit
            )
        }
        // A null `subtextRes` skips this text and its 40dp top padding entirely.
        overviewState.value.subtextRes?.let {
            Text(
                modifier = Modifier.padding(start = 32.dp, top = 40.dp, end = 32.dp),
                text = stringResource(it),
                style = MaterialTheme.typography.titleLarge
            )
        }
        // The subtitle is a ready-made string rather than a resource. It is read from the state
        // twice, once for the null check and once with `!!`.
        if (overviewState.value.subtitleString != null) {
            Text(
                text = overviewState.value.subtitleString!!,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = 32.dp,
                    end = 32.dp
                )
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        // Gives the steps 1-based numbers in list order, so a list of three steps is labelled "1",
        // "2" and "3".
        var counter = 1
        // An empty `stepsData` draws no rows. Each step is followed by its own 24dp spacer,
        // including the last one.
        overviewState.value.stepsData.forEach {
            renderStepText(
                text = stringResource(
                    it.text
                ),
                number = counter.toString(),
                showNewSign = it.showNewSign
            )
            counter++
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The weighted spacer takes whatever column height is left, pushing the button to the
        // bottom. When the content above fills the screen, the spacer gets no height.
        Spacer(modifier = Modifier.weight(1f))
        // A full-width button inset by 32dp horizontally and 16dp vertically, filled with the
        // accent colour that also outlines the step circles.
        Button(
            onClick = { onButtonClickedAction() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ColorIds.accent)
            ),
            shape = RoundedCornerShape(30.dp)
        ) {
            Text(
                text = stringResource(id = overviewState.value.buttonTextRes),
                modifier = Modifier.padding(vertical = 4.dp),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

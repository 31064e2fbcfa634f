/*
 * Supplies an optional NestedScrollParent through composition, read as null when none is provided.
 */
package ui.nestedscroll

import androidx.compose.runtime.staticCompositionLocalOf

val LocalNestedScrollConnection =
    staticCompositionLocalOf<NestedScrollParent?> { null }

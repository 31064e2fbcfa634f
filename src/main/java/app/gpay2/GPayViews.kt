/*
 * Gives role names to LoadingBinding's views, visible only within this module.
 */
package app.gpay2

import app.ui.binding3.LoadingBinding

// The fragment names its views by role; its binding (layout layout_loading) by place: the whole row is the button.
internal val LoadingBinding.loading get() = progressBar
internal val LoadingBinding.gPayButton get() = layout

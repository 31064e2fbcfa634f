/*
 * Wraps one Android View and declares it as a LayoutContainer.
 */
package app.view

import android.view.View

class ViewHolder(private val view: View):LayoutContainer

/*
 * Manages a container that shows one of several prebuilt state views (loading, error or content)
 * at a time. The constructor inflates and binds a view for each expected state and starts
 * publishing the container's height on every layout pass. show swaps the matching view in and
 * plays the loading animation only for a loading state; hide empties and collapses the container.
 * observeVisibleHeight emits only heights taken while the container is visible. clear drops the
 * container, subject, animation and views, after which publishing and show or hide no longer touch
 * any view.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.resources.ids.ViewIds
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import app.resources.ids.ViewIds as CommonViewIds
import io.reactivex.rxjava3.subjects.PublishSubject

internal class StateViewController(
    private var container: ViewGroup?,
    expectedStates: Array<ViewState>?
) {

    /**
     * Holds one view per expected state; the views are reused each time a state is shown, never
     * inflated again.
     */
    private val loadedStates = HashMap<ViewState, View>()
    private var heightSubject: PublishSubject<Int>? = PublishSubject.create()
    private var lottieView: LottieAnimationView? = null

    init {
        expectedStates?.forEach { state ->
            val view = inflateState(state)
            bindState(view, state)
            loadedStates[state] = view
        }

        // This listener is never removed; after clear, publishHeight returns early because the
        // container is null.
        container?.viewTreeObserver?.addOnGlobalLayoutListener { publishHeight() }
    }

    private fun findState(stateType: Class<out ViewState>): ViewState {
        // Matching uses isInstance, so the first loaded state whose class is stateType or a
        // subclass of it wins; a type missing from expectedStates throws.
        return loadedStates.keys.firstOrNull { stateType.isInstance(it) }
            ?: throw NullPointerException("State of type $stateType was not found.")
    }

    private fun inflateState(state: ViewState): View {
        // Passing the container without attaching takes its layout params, leaving show to add the
        // view.
        return LayoutInflater.from(container?.context).inflate(state.layout, container, false)
    }

    private fun bindState(view: View, state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> bindLoading(view, state)
            is ViewState.ErrorState -> bindError(view, state)
            is ViewState.ContentState -> bindContent(view, state)
        }
    }

    private fun bindError(view: View, state: ViewState.ErrorState) {
        view.findViewById<TextView>(ViewIds.retryButton).setOnClickListener(state.listener)
    }

    private fun bindLoading(view: View, state: ViewState.LoadingState) {
        view.findViewById<TextView>(CommonViewIds.loadingMessageText).setText(state.loadingMessage)
        // If several loading states are expected, only the last one bound keeps its animation
        // here.
        lottieView = view.findViewById(CommonViewIds.loadingAnimation)
    }

    private fun bindContent(view: View, state: ViewState.ContentState) {
        view.findViewById<TextView>(ViewIds.headingText).setText(state.heading)
        view.findViewById<TextView>(ViewIds.primaryText).setText(state.primary)
    }

    private fun publishHeight() {
        val currentContainer = container ?: return
        val currentHeightSubject = heightSubject ?: return
        // -1 stands for a hidden container and is filtered out by observers
        val visibleHeight = if (currentContainer.visibility == View.VISIBLE) currentContainer.height else -1
        currentHeightSubject.onNext(visibleHeight)
    }

    private fun updateAnimation(shouldPlay: Boolean) {
        if (shouldPlay) lottieView?.playAnimation()
        else lottieView?.pauseAnimation()
    }

    fun clear() {
        heightSubject = null
        lottieView = null
        container = null
        loadedStates.clear()
    }

    fun hide() {
        container?.let { container ->
            container.visibility = View.GONE
            container.removeAllViews()
        }
        // Pausing here keeps the loading animation from running while it is hidden.
        updateAnimation(false)
    }

    fun observeVisibleHeight(): Observable<Int> {
        return heightSubject
            ?.hide()
            ?.filter(VisibleHeightFilter) as Observable<Int>
    }

    fun show(stateType: Class<out ViewState>) {
        // Looked up first, so an unknown state type throws before the container changes.
        val state = findState(stateType)
        container?.let { container ->
            container.visibility = View.VISIBLE
            with(container) {
                // Any previous state view is removed first, so the container holds only one.
                removeAllViews()
                addView(loadedStates[state])
            }
        }
        // Any state other than loading pauses the animation.
        updateAnimation(state is ViewState.LoadingState)
    }

    private object VisibleHeightFilter : Predicate<Int> {
        override fun test(t: Int): Boolean = t != -1
    }
}

/*
 * Wraps an Int tag behind a private constructor, so the only instances are the companion's fixed
 * ones; callers reach drag and fling through its getters.
 */
package ui.nestedscroll

@JvmInline
value class NestedScrollSource private constructor(private val type: Int) {
    companion object {
        fun getSourceDrag(): NestedScrollSource = SOURCE_DRAG

        fun getSourceFling(): NestedScrollSource = SOURCE_FLING

        private val SOURCE_DRAG = NestedScrollSource(1)

        private val SOURCE_FLING = NestedScrollSource(2)

        private val SOURCE_OTHER = NestedScrollSource(3)
    }
}

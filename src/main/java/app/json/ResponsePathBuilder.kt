package app.json

object ResponsePathBuilder {

    /**
     * Turns the reader's scope stack into path elements, reading only the first stackSize entries.
     */
    fun buildPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray
    ): List<Any> {
        val path = mutableListOf<Any>()

        for (i in 0 until stackSize) {
            // Scope codes 1 and 2 add an index, 3 to 5 add a name if one is set, and any other
            // code adds nothing.
            when (stack[i]) {
                // indexed scopes add their position
                1, 2 -> {
                    path.add(pathIndices[i])
                }
                // named scopes add their name when one is set
                3, 4, 5 -> {
                    pathNames[i]?.let(path::add)
                }
                else -> {}
            }
        }

        return path
    }
}

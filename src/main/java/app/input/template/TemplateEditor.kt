/*
 * Edits a fixed-length mask in place: no position is ever added or removed, and only positions
 * holding a placeholder or a digit count as editable. insertText writes filtered input from left
 * to right and skips fixed characters. deleteText either puts template characters back over a
 * range or, for a single fixed character, only moves the cursor. Both return a Result with the new
 * characters, the cursor and whether any placeholder is left. Both expect currentChars to line up
 * index for index with params.templateChars.
 */
package app.input.template

import java.util.LinkedList

class TemplateEditor(private val params: Params) {

    /**
     * templateChars is the empty mask, and digits plus placeholders together decide which
     * characters are editable.
     */
    interface Params {
        val templateChars: List<Char>
        val digits: Set<Char>
        val placeholders: Set<Char>
    }

    /**
     * Compared field by field, so two edits that give the same characters, cursor and completeness
     * are equal.
     */
    class Result(val chars: List<Char>, val cursorPosition: Int, val isComplete: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            if (chars != other.chars) return false
            if (cursorPosition != other.cursorPosition) return false
            if (isComplete != other.isComplete) return false
            return true
        }

        override fun hashCode(): Int {
            var result = chars.hashCode()
            result = 31 * result + cursorPosition.hashCode()
            result = 31 * result + (if (isComplete) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Result(chars=$chars, cursorPosition=$cursorPosition, isComplete=$isComplete)"
        }


    }

    /**
     * The cursor may equal the size here, meaning the end. Example with the TemplateParams mask
     * after "1" is typed: inserting "2" at cursor 1 writes '2' at index 1. It then skips indices 2
     * to 6, which are separators, and stops at index 7, the first M, so the returned cursor is 7.
     */
    fun insertText(
        currentChars: List<Char>,
        currentCursorPosition: Int,
        addedText: CharSequence
    ): Result {

        if (currentChars.isEmpty()) {
            throw IllegalStateException("currentChars must not be empty")
        }
        if (currentCursorPosition < 0 || currentCursorPosition > currentChars.size) {
            throw IllegalStateException("currentCursorPosition must be greater than or equal to 0 & less than the template size")
        }
        if (addedText.length <= 0) {
            throw IllegalStateException("Added text must not be empty")
        }

        /* removes all characters from added string which are not in  placeholders and digits */
        val mutableCurrentChars = currentChars.toMutableList()
        val mutableAddedText = LinkedList<Char>()
        val digitStringBuilder = StringBuilder()
        // Spaces, slashes and any other characters that are neither digits nor placeholders are
        // dropped from the added text before it is written.
        addedText.forEach { char ->
            if (isEditable(char)) {
                digitStringBuilder.append(char)
            }
        }
        for (index in 0 until digitStringBuilder.length) {
            mutableAddedText.add(digitStringBuilder[index])
        }


        var currentMutableCursorPosition = currentCursorPosition
        // Stops at the end of the buffer, or once all input is written and the cursor sits on an
        // editable position, so trailing fixed characters are skipped. Input left over at the end
        // is discarded. pop never meets an empty queue, because an editable position with no input
        // left ends the loop first.
        while (!(currentMutableCursorPosition >= currentChars.size || (mutableAddedText.isEmpty() && isEditable(
                currentChars[currentMutableCursorPosition]
            )))
        ) {
            // Digits already typed are editable too, so new input overwrites them instead of
            // shifting them right.
            if (isEditable(mutableCurrentChars[currentMutableCursorPosition])) {
                mutableCurrentChars[currentMutableCursorPosition] = mutableAddedText.pop()
            }
            ++currentMutableCursorPosition
        }
        return Result(
            chars = mutableCurrentChars.toList(),
            cursorPosition = currentMutableCursorPosition,
            isComplete = isTemplateComplete(mutableCurrentChars)
        )
    }

    /**
     * Unlike insertText, the cursor must be a valid index and not the end position. The removed
     * range starts at the cursor and runs right for removedCharCount characters.
     */
    fun deleteText(
        currentChars: List<Char>,
        currentCursorPosition: Int,
        removedCharCount: Int
    ): Result {

        if (currentChars.isEmpty()) {
            throw IllegalStateException("currentChars must not be empty")
        }
        if (currentCursorPosition < 0 || currentCursorPosition >= currentChars.size) {
            throw IllegalStateException("currentCursorPosition must be greater than 0 & less than the template size")
        }
        if (removedCharCount <= 0) {
            throw IllegalStateException("removedCharCount must be greater than 0")
        }

        val indexOfRightMostRemovedChar = currentCursorPosition + removedCharCount - 1
        val mutableCurrentChars = currentChars.toMutableList()

        if (indexOfRightMostRemovedChar > mutableCurrentChars.size) {
            throw IllegalStateException("indexOfRightMostRemovedChar must be less than or equal to the template size")
        }

        // Deleting a single fixed character, such as a separator, leaves the buffer unchanged and
        // only moves the cursor back past it. For example, deleting index 4 in the TemplateParams
        // mask moves the cursor to 2.
        if (removedCharCount == 1 && !isEditable(mutableCurrentChars[indexOfRightMostRemovedChar])) {
            return removeCharBefore(mutableCurrentChars, indexOfRightMostRemovedChar)
        }

        return removeRange(
            mutableCurrentChars,
            indexOfRightMostRemovedChar,
            removedCharCount
        )
    }

    // Restores the template characters of the removed range, going from right to left
    private fun removeRange(
        mutableCurrentChars: MutableList<Char>,
        indexOfRightMostRemovedChar: Int,
        removedCharCount: Int
    ): Result {

        var mutableRemovedCharCount = removedCharCount
        var newCursorPosition : Int
        @Suppress("NAME_SHADOWING") var indexOfRightMostRemovedChar = indexOfRightMostRemovedChar
        while (true) {
            // Walks left from the rightmost index and restores one template character per step
            // until the count is used up, leaving the cursor on the leftmost restored index. For
            // example, cursor 7 with count 2 restores 8 and then 7 and returns 7. Running past
            // index 0 gives cursor 0.
            if (-1 < indexOfRightMostRemovedChar) {
                if (mutableRemovedCharCount <= 0) {
                    newCursorPosition = indexOfRightMostRemovedChar + 1
                    break
                }

                // Fixed positions get back the same character, so in effect only editable
                // positions change.
                mutableCurrentChars[indexOfRightMostRemovedChar] =
                    params.templateChars[indexOfRightMostRemovedChar]

                --mutableRemovedCharCount
            } else {
                newCursorPosition = 0
                break
            }

            indexOfRightMostRemovedChar--
        }

        return Result(
            chars = mutableCurrentChars.toList(),
            cursorPosition = newCursorPosition,
            isComplete = isTemplateComplete(mutableCurrentChars)
        )

    }

    // Moves the cursor to just after the nearest editable character on the left
    private fun removeCharBefore(
        mutableCurrentChars: MutableList<Char>,
        indexOfRightMostRemovedChar: Int
    ): Result {

        var i : Int
        @Suppress("NAME_SHADOWING") var indexOfRightMostRemovedChar = indexOfRightMostRemovedChar
        while (true) {
            if (-1 < indexOfRightMostRemovedChar) {
                // The scan starts at the deleted index itself. The first editable character found
                // puts the cursor just after it, and with none found the cursor goes to 0.
                if (isEditable(mutableCurrentChars[indexOfRightMostRemovedChar])) {

                    i = indexOfRightMostRemovedChar + 1
                    break
                }

                indexOfRightMostRemovedChar--

            } else {
                i = 0
                break

            }
        }


        return Result(
            chars = mutableCurrentChars.toList(),
            cursorPosition = i,
            isComplete = isTemplateComplete(mutableCurrentChars)
        )
    }

    /**
     * Complete means no placeholder is left anywhere; digits and separators do not affect it.
     */
    private fun isTemplateComplete(currentChars: List<Char>): Boolean {
        return currentChars.toSet().none { char -> params.placeholders.contains(char) }
    }

    private fun isEditable(char: Char) = params.placeholders.contains(char) || params.digits.contains(char)

    /**
     * Creates a TemplateEditor for the given Params and keeps no state of its own.
     */
    class Factory {

        fun create(params: Params): TemplateEditor {
            return TemplateEditor(
                params = params
            )
        }

    }

}

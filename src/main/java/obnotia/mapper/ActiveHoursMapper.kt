/*
 * Turns a 24-character string of 0s and 1s into the hour indexes marked 1, so 1s only at positions
 * 0 and 23 give [0, 23]; other lengths or characters throw IllegalStateException.
 */
package obnotia.mapper

import app.mapping.Mapper

class ActiveHoursMapper : Mapper<String, List<Int>> {
    override fun map(value: String): List<Int> {
        check(value.length == 24) { "Active hours string must contain 24 characters" }
        return value.foldIndexed(mutableListOf()) { hourAsCharAsInt, mapped, char ->
            when (char) {
                '0' -> Unit
                '1' -> mapped.add(hourAsCharAsInt)
                else -> error("Active hours string must only contain 0s and 1s")
            }
            mapped
        }
    }
}

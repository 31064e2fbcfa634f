/*
 * Adds a reverse mapping to Mapper, with reverseList applying mapReverse to each element in order.
 */
package app.mapping

abstract class AbstractMapper<InputModel, DomainModel>: Mapper<InputModel, DomainModel> {
    
    abstract fun mapReverse(value: DomainModel): InputModel

    fun reverseList(values: List<DomainModel>): List<InputModel> {
        return values.map { mapReverse(it) }
    }
}

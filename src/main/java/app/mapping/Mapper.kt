package app.mapping

/**
 * Declaring the output type as out lets a Mapper producing a subtype be used where a supertype is
 * expected.
 */
interface Mapper<InputModel, out DomainModel> {

    fun map(value: InputModel): DomainModel

    fun mapList(values: List<InputModel>): List<DomainModel> {
        return values.map { map(it) }
    }
}

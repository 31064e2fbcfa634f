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

/** mapList under the name the offers' cache and mappers call it by. */
fun <InputModel, DomainModel> Mapper<InputModel, DomainModel>.mapAll(values: List<InputModel>): List<DomainModel> =
    mapList(values)

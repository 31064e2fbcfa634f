/*
 * A mapper whose map also takes extras, with mapList passing the same extras to every element.
 */
package app.mapping

interface MapperWithExtras<InputModel, Extras, out DomainModel> {

    fun map(value: InputModel, extras: Extras): DomainModel

    fun mapList(values: List<InputModel>, extras: Extras): List<DomainModel> {
        return values.map { map(it, extras) }
    }
}

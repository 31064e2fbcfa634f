package uk.co.renmerex.coremodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes QuaviNor; all four fields are optional, and an empty object gives
 * four nulls.
 */
class QuaviNorJsonAdapter(moshi: Moshi) : JsonAdapter<QuaviNor>() {

    /**
     * Index in this list must match the when branches in c: 0 is permissionEmail, and so on up to
     * 3 for permissionSurvey.
     */
    private val options: JsonReader.b_2 = JsonReader.b_2.a("permissionEmail", "permissionMobile",
        "permissionPush", "permissionSurvey")

    /**
     * The boxed Boolean type lets JSON null come back as null instead of failing, and one adapter
     * is shared by all four fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.f(Boolean::class.javaObjectType, emptySet(), "permissionEmail")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QuaviNor").append(')')
    }

    override fun c(reader: JsonReader): QuaviNor {
        var permissionEmail: Boolean? = null
        var permissionMobile: Boolean? = null
        var permissionPush: Boolean? = null
        var permissionSurvey: Boolean? = null
        reader.t()

        while (reader.hasNext()) {
            when (reader.G(options)) {
                0 -> permissionEmail = nullableBooleanAdapter.c(reader)
                1 -> permissionMobile = nullableBooleanAdapter.c(reader)
                2 -> permissionPush = nullableBooleanAdapter.c(reader)
                3 -> permissionSurvey = nullableBooleanAdapter.c(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields are
                    // ignored.
                    reader.a0()
                    reader.W()
                }
            }
        }
        reader.v()
        return QuaviNor(
            permissionEmail = permissionEmail,
            permissionMobile = permissionMobile,
            permissionPush = permissionPush,
            permissionSurvey = permissionSurvey
        )
    }

    override fun j(writer: JsonWriter, quaviNor: QuaviNor?) {
        // A null object cannot be written here; only its fields may be null.
        if (quaviNor == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.u()
        // All four keys are always written, and unset flags are written as null rather than left
        // out.
        writer.B("permissionEmail")
        nullableBooleanAdapter.j(writer, quaviNor.permissionEmail)
        writer.B("permissionMobile")
        nullableBooleanAdapter.j(writer, quaviNor.permissionMobile)
        writer.B("permissionPush")
        nullableBooleanAdapter.j(writer, quaviNor.permissionPush)
        writer.B("permissionSurvey")
        nullableBooleanAdapter.j(writer, quaviNor.permissionSurvey)
        writer.y()
    }
}

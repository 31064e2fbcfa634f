package app.graphql

import okio.BufferedSink

interface Operation {
  /**
   * @return the operation name
   */
  val name: String

  /**
   * @return the operation id
   */
  val id: String

  /**
   * Has no default, so every operation must supply a version.
   */
  val version: Long

  /**
   * Writes this operation to [sink].
   *
   * @param sink the sink to write into
   */
  fun writeTo(sink: BufferedSink)


}

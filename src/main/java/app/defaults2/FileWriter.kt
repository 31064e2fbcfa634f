/*
 * Contract for copying a stream into a file and returning that file.
 */
package app.defaults2

import java.io.File
import java.io.IOException
import java.io.InputStream

interface FileWriter {
    @Throws(IOException::class)
    fun copyToFile(file: File, inputStream: InputStream): File
}

/*
 * Implements FileWriter by streaming an InputStream into a file, overwriting its contents, and
 * closing both streams even when copying throws IOException.
 */
package app.defaults2

import javax.inject.Inject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class Defaults @Inject constructor() : FileWriter {

    @Throws(IOException::class)
    override fun copyToFile(file: File, inputStream: InputStream): File {
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return file
    }
}

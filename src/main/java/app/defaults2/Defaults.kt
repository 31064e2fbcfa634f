package app.defaults2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class Defaults : FileWriter {

    @Throws(IOException::class)
    override fun copyToFile(file: File, inputStream: InputStream): File {
        // Both streams are closed even on failure, and any existing content in the file is
        // overwritten.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return file
    }
}

package app.sync

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import proto.Message

/**
 * Reads the version header and, when it is compatible, the message that follows.
 * The stream is closed afterwards.
 */
fun InputStream.readWithVersion(): Pair<Message?, Version> {
    use {
        val version = Version.readVersion(this)
        val message =
            if (version.isCompatible()) ExtensionRegistryLite.newInstance().apply(ProtoExtensions::register)
                .let { Message.parseFrom(this, it) } else null
        return message to version
    }
}

/*
 * Decodes a sync payload in order: the version header first, then a PackageFragment protobuf
 * parsed from the same stream with an extension registry holding the built-ins extensions.
 */
package app.sync

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf

/**
 * Reads the version header and, when it is compatible, the message that follows.
 * The stream is closed afterwards.
 */
fun InputStream.readWithVersion(): Pair<PackageFragment?, Version> {
    use {
        val version = Version.readVersion(this)
        // Parsing starts right where readVersion stopped, because that reader leaves the stream
        // open and does no buffering; an incompatible version yields null and the body stays
        // unread.
        val message =
            if (version.isCompatible()) ExtensionRegistryLite.newInstance().apply(BuiltInsProtoBuf::registerAllExtensions)
                .let { PackageFragment.parseFrom(this, it) } else null
        return message to version
    }
}

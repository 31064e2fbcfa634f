/*
 * Wraps a metadata version-requirement table. The constructor is private, so instances come only
 * from the companion. Every empty table maps to one shared EMPTY instance, and a non-empty table
 * wraps its own requirement list.
 */
package versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable

class VersionRequirementList private constructor(
    private val requirements: List<VersionRequirement>
) {
    companion object {
        private val EMPTY = VersionRequirementList(emptyList())

        fun getEmpty(): VersionRequirementList = EMPTY

        fun fromTable(table: VersionRequirementTable): VersionRequirementList =
            if (table.requirementCount == 0) getEmpty()
            else VersionRequirementList(table.requirementList)
    }


}

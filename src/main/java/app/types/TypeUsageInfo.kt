/*
 * Holds a type usage, the type parameters met so far and an owner. withTypeParameter returns a
 * widened copy, and hashCode folds in all three fields, with 0 for each null one.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

internal open class TypeUsageInfo(
    open val howThisTypeIsUsed: TypeUsage,
    open val typeParameters: Set<TypeParameterDescriptor>?,
    open val owner: TypeAnnotations?,
) {
    open fun withTypeParameter(typeParameter: TypeParameterDescriptor): TypeUsageInfo {
        // A null set becomes a one-element set; the result is always a base TypeUsageInfo.
        return TypeUsageInfo(howThisTypeIsUsed, typeParameters?.plus(typeParameter) ?: setOf(typeParameter), owner)
    }

    override fun hashCode(): Int {
        var result = howThisTypeIsUsed.hashCode()
        result = 31 * result + (typeParameters?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }
}

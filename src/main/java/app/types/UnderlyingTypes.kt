/*
 * Expands a type through type aliases and inline classes until it reaches a type that is neither,
 * carrying nullability from outer layers to the result. A single HashSet of visited constructors
 * is shared across the recursion. A repeated constructor, or a null from any deeper step, makes
 * the whole expansion null.
 */
package app.types

import model.InlineClassType
import model.KotlinType
import model.TypeConstructor

fun TypeSystemContext.expandInlineClassType(inlineClassType: KotlinType): KotlinType? {
    return expandRecursively(this, inlineClassType, HashSet())
}

private fun expandRecursively(
    context: TypeSystemContext,
    underlyingType: KotlinType,
    set: HashSet<TypeConstructor>
): KotlinType? {
    val constructor = context.typeConstructor(underlyingType)

    // For example, with inline class A over B and B over A, the path A, B, A fails add on the
    // second A and returns null.
    if (!set.add(constructor)) return null

    val typeAliasRef = context.typeAliasReference(constructor)
    if (typeAliasRef != null) {
        val expandedAlias = context.expandTypeAlias(typeAliasRef)
        val expandedUnderlying = expandRecursively(context, expandedAlias, set) ?: return null

        val nullabilityChangedInAlias = context.isInlineClass(context.typeConstructor(expandedAlias)) || expandedAlias is InlineClassType && context.isPrimitiveType(expandedAlias)

        // For a nullable use of an alias to an inline or primitive type whose expansion ends in a
        // primitive InlineClassType, this returns the alias expansion made nullable instead of the
        // full expansion.
        return if (expandedUnderlying is InlineClassType && context.isPrimitiveType(expandedUnderlying) && context.isNullable(underlyingType) && nullabilityChangedInAlias) {
            context.makeNullable(expandedAlias)
        } else if (!context.isNullable(expandedUnderlying) && context.isMarkedNullable(underlyingType)) {
            context.makeNullable(expandedUnderlying)
        } else {
            expandedUnderlying
        }
    }

    if (!context.isInlineClass(constructor)) return underlyingType

    val expandedType = context.inlineClassUnderlyingType(underlyingType) ?: return null
    val expandedUnderlying = expandRecursively(context, expandedType, set) ?: return null

    // A nullable inline type stays unexpanded when its expansion is nullable or is a primitive
    // InlineClassType; otherwise A? over a non-null B gives B?.
    if (context.isNullable(underlyingType)) {
        if (context.isNullable(expandedUnderlying)) return underlyingType
        if (expandedUnderlying is InlineClassType && context.isPrimitiveType(expandedUnderlying)) return underlyingType
        return context.makeNullable(expandedUnderlying)
    }

    return expandedUnderlying
}

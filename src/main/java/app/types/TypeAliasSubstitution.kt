/*
 * Maps a type alias's type parameters to the arguments given at one use of that alias, and links
 * to an outer substitution so that nested expansions form a chain. create builds the map,
 * substitute looks up a type constructor in it, and containsDescriptor searches every link of the
 * chain.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

internal class TypeAliasSubstitution
    private constructor(
        private val outerSubstitution: TypeAliasSubstitution?,
        val descriptor: TypeAliasDescriptor,
        val arguments: List<TypeProjection>,
        private val substitutionMap: Map<TypeParameterDescriptor, TypeProjection>,
    ) {
        fun substitute(constructor: DescriptorTypeConstructor): TypeProjection? {
            // Returns null when the constructor has no classifier, when the classifier is not a
            // type parameter, or when that parameter is unmapped.
            return constructor.classifier()?.let { it as? TypeParameterDescriptor }?.let { substitutionMap[it] }
        }

        fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean =
            descriptor == this.descriptor || outerSubstitution?.containsDescriptor(descriptor) == true

        companion object TypeAliasSubstitutionFactory {
            fun create(
                outerSubstitution: TypeAliasSubstitution?,
                typeAliasDescriptor: TypeAliasDescriptor,
                arguments: List<TypeProjection>,
            ): TypeAliasSubstitution {
                // Keys are the original() descriptors, so a lookup matches only when the
                // classifier is that same original.
                val typeParameters = typeAliasDescriptor.typeConstructor().parameters.map { it.original() }
                // zip stops at the shorter list: parameters [T, U] with arguments [Int] give {T to
                // Int}, which leaves U unmapped.
                val substitutionMap = typeParameters.zip(arguments).toMap()

                return TypeAliasSubstitution(
                    outerSubstitution = outerSubstitution,
                    descriptor = typeAliasDescriptor,
                    arguments = arguments,
                    substitutionMap = substitutionMap,
                )
            }
        }
    }

/*
 * Exposes a reflection-derived parameter's type, optional name, vararg flag and annotations
 * through ValueParameter. Annotation queries are delegated to ReflectAnnotations over the stored
 * array.
 */
package reflect.parameter

import java.lang.annotation.Annotation
import model.ValueParameter
import naming.Name
import naming.QualifiedName

class ReflectValueParameter(
        private val type: ReflectType,
        private val reflectAnnotations: Array<Annotation>,
        private val rawName: String?,
        private val vararg: Boolean
) : ReflectElement(), ValueParameter {

    /**
     * Always false; no deprecation data is held.
     */
    override fun isDeprecated(): Boolean {
        return false
    }

    override fun getType(): ReflectType {
        return this.type
    }

    override fun isVararg(): Boolean {
        return this.vararg
    }

    /**
     * Null when no raw name was given; otherwise wrapped with Name.of.
     */
    override fun getName(): Name? = this.rawName?.let(Name::of)

    override fun toString(): String {
        // A vararg parameter named args prints the class name, then ": vararg args: " and the
        // type.
        return ReflectValueParameter::class.java.getName() + ": " + (if (isVararg()) "vararg " else "") + getName() + ": " + getType()
    }

    override fun findAnnotation(fqName: QualifiedName): ReflectAnnotation? {
        return ReflectAnnotations.findAnnotation(this.reflectAnnotations, fqName)
    }

    override fun getAnnotations(): List<ReflectAnnotation> {
        return ReflectAnnotations.getAnnotations(this.reflectAnnotations)
    }
}

/*
 * Turns a yes/no permission result into one of two fixed strings.
 */
package permission

/**
 * How a permission answer is sent with analytics events.
 */
object PermissionValues {
    fun toValue(isAllowed: Boolean): String = if (isAllowed) "allowed" else "denied"
}

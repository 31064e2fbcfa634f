/*
 * A mutable holder for registration fields. The password and optIn fields are transient, so Java
 * serialization skips them. copyFrom overwrites every field in place from another instance and
 * does nothing when given null.
 */
package app.register

import java.time.LocalDate

/**
 * Holds the registry data entered by customer during registration.
 */
data class RegisterData(
    @Transient var password: String = "",
    var selectedDoB: LocalDate? = null,
    @Transient var optIn: Boolean = false,
    var trimmedFirstName: String = "",
    var trimmedLastName: String = "",
    var trimmedEmail: String = ""
) {

    @Suppress("ComplexMethod")
    fun copyFrom(registerData: RegisterData?) {
        registerData?.let {
            // The transient fields are still copied here, so in-memory copies keep the password
            // and opt-in choice.
            password = it.password
            selectedDoB = it.selectedDoB
            optIn = it.optIn
            trimmedFirstName = it.trimmedFirstName
            trimmedLastName = it.trimmedLastName
            trimmedEmail = it.trimmedEmail
        }
    }
}

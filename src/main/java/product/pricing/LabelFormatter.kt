package product.pricing

import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class LabelFormatter @Inject constructor() {
    // Lower-cases the label, drops standalone "&" words and joins the remaining words with underscores.
    fun toFirebaseLabel(label: String): String {
        return label
            .lowercase(Locale.UK)
            .trim()
            .split(WHITESPACES_REGEX_PATTERN)
            .filter { it != "&" }
            .joinToString("_")
    }

    private companion object {
        val WHITESPACES_REGEX_PATTERN: Pattern by lazy { Pattern.compile("\\s+") }
    }
}

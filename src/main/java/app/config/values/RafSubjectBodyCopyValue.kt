/*
 * Wraps a RafSubjectBody value as its own configuration type.
 */
package app.config.values

import uk.co.renmerex.coremodule.raf.RafSubjectBody

@JvmInline
value class RafSubjectBodyCopyValue(val value: RafSubjectBody)

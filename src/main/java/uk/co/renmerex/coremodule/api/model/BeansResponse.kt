/*
 * Declares a nullable beansSequence list; @Keep stops code shrinking from removing it.
 */
package uk.co.renmerex.coremodule.api.model

import androidx.annotation.Keep

@Keep
interface BeansResponse {
  val beansSequence: List<String>?
}

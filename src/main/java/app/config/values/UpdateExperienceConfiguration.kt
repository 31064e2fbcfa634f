/*
 * Wraps an UpdateState value as its own configuration type.
 */
package app.config.values

import app.update.UpdateState

@JvmInline
value class UpdateExperienceConfiguration(val value: UpdateState)

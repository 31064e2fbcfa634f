/*
 * Extension getters that only rename: each returns the binding's view on every read and stores
 * nothing, and internal keeps the role names inside this module.
 */
package app.cart.migration

import app.ui.binding3.LoadingBinding3
import app.ui.binding3.ResultsBinding
import app.ui.binding3.StatusBinding

// The dialogs name their views by role; their bindings (layouts loading, status, fragment_results) by place.
internal val LoadingBinding3.storeChangeProgressTitle get() = message
internal val StatusBinding.destructiveMigrationMessage get() = firstText
internal val StatusBinding.destructiveMigrationProgress get() = progressBar
/**
 * One ResultsBinding carries the retry dialog's four roles.
 */
internal val ResultsBinding.retryMessage get() = subtitleText
internal val ResultsBinding.retryProgress get() = progressBar
internal val ResultsBinding.retryButton get() = valueText
internal val ResultsBinding.cancelButton get() = labelText

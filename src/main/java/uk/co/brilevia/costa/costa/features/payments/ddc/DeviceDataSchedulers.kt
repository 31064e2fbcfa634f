/*
 * Extension properties that give Schedulers' computation2() and mainThread() the property names
 * computation and mainThread; each read calls through again.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc

import app.schedulers.Schedulers

/** The schedulers under the names the device-data collection reads. */
internal val Schedulers.computation get() = computation2()
internal val Schedulers.mainThread get() = mainThread()

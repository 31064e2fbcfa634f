/*
 * Joins four listener interfaces so one implementer handles all their events, with onReset
 * appearing only once.
 */
package rewards.callbacks

interface CombinedListener: LoadingListener, VisibilityListener, EnabledListener, UpdateListener

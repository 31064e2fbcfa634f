package uk.co.brilevia.costa.costa.data.game.repository.model

import androidx.annotation.Keep

/**
 * Entity representing a game scheme.
 * Marked with @Keep so that it is not changed when running minified code.
 */
@Keep
data class GameSchemeEntity(
    val id: String,
    val winAnimationFileName: String? = null,
    val winAnimationUrl: String,
    val winAnimationLastUpdated: String? = null,
    val loseAnimationFileName: String? = null,
    val loseAnimationUrl: String,
    val loseAnimationLastUpdated: String? = null,
    val loadingAnimationFileName: String? = null,
    val loadingAnimationUrl: String,
    val loadingAnimationLastUpdated: String? = null,
    val dashboardCardImageUrl: String,
    val instructionsHeaderImageUrl: String,
    val playLaterHeaderImageUrl: String,
    val genericErrorHeaderImageUrl: String,
    val expiredErrorHeaderImageUrl: String
) {

    /**
     * Checks whether the win animation is prepared.
     *
     * @param lastUpdated the updated timestamp to compare against
     * @return true if the win animation's lastUpdated matches the one specified and a file name is set
     */
    fun isWinAnimationPrepared(lastUpdated: String) = winAnimationLastUpdated == lastUpdated && winAnimationFileName != null

    /**
     * Checks whether the lose animation is prepared.
     *
     * @param lastUpdated the updated timestamp to compare against
     * @return true if the lose animation's lastUpdated matches the one specified and a file name is set
     */
    fun isLoseAnimationPrepared(lastUpdated: String) = loseAnimationLastUpdated == lastUpdated && loseAnimationFileName != null

    /**
     * Checks whether the loading animation is prepared.
     *
     * @param lastUpdated the updated timestamp to compare against
     * @return true if the loading animation's lastUpdated matches the one specified and a file name is set
     */
    fun isLoadingAnimationPrepared(lastUpdated: String) = loadingAnimationLastUpdated == lastUpdated && loadingAnimationFileName != null
}

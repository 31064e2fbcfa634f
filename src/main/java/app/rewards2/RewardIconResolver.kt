/*
 * Picks a dialog image for a reward count. Counts 0 through 9 each get their own image, and any
 * other value, such as -1 or 12, gets the default image.
 */
package app.rewards2

import app.resources4.DialogImages

class RewardIconResolver() {

    fun iconForRewardCount(rewardCount: Int): Int {
        return when (rewardCount) {
            0 -> DialogImages.rewardCount0
            1 -> DialogImages.rewardCount1
            2 -> DialogImages.rewardCount2
            3 -> DialogImages.rewardCount3
            4 -> DialogImages.rewardCount4
            5 -> DialogImages.rewardCount5
            6 -> DialogImages.rewardCount6
            7 -> DialogImages.rewardCount7
            8 -> DialogImages.rewardCount8
            9 -> DialogImages.rewardCount9
            else -> DialogImages.rewardCountDefault
        }
    }
}

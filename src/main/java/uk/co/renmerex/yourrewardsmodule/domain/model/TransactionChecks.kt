/*
 * Read-only yes/no checks on a Transaction, recomputed on every access.
 */
package uk.co.renmerex.yourrewardsmodule.domain.model

val Transaction.hasPrizeDescription get() = prizeDescription.isNotEmpty()

/**
 * Null iconCategory never equals "reward", so such vouchers never count.
 */
val Transaction.hasRewardVoucher get() = usedVouchers.any { it.iconCategory == "reward" }

/**
 * Built once on first use: every PointCode except NOT_BEAN.
 */
private val beanCodes by lazy {
    setOf(
        Transaction.Point.PointCode.GREEN_BEAN,
        Transaction.Point.PointCode.PROMOTIONAL_BEAN,
        Transaction.Point.PointCode.STANDARD_BEAN,
        Transaction.Point.PointCode.RAF_BEAN,
        Transaction.Point.PointCode.OTHER_BEAN,
        Transaction.Point.PointCode.EXPRESS_BEAN
    )
}

val Transaction.hasBeanPoints get() = points.any { it.code in beanCodes }

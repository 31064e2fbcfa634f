package app.dashboard2

import app.dashboard.DashboardCard

// Card types that stand for offers
val cardTypes = setOf(
    DashboardCard.CardType.VOUCHER,
    DashboardCard.CardType.PROMOTION
)

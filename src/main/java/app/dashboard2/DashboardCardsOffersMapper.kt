/*
 * Drops offer cards whose id is not in the given set of valid ids, while cards of every other type
 * pass through unchanged and in order.
 */
package app.dashboard2

import android.annotation.SuppressLint
import app.dashboard.DashboardCard
import app.mapping.Mapper

class DashboardCardsOffersMapper : Mapper<Pair<List<DashboardCard>, Set<String>>, List<DashboardCard>> {

    @SuppressLint("SyntheticAccessor")
    override fun map(value: Pair<List<DashboardCard>, Set<String>>) =
        value.first.mapNotNull { card ->
            card.takeIf { !cardTypes.contains(it.type) }
                ?: card.takeIf { value.second.contains(it.id) }
        }
}

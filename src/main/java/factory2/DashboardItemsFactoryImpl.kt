/*
 * Builds the full dashboard item list from a DashboardState on the IO context. The state is
 * filtered first. Each remaining section is then routed by its type string to the games, carousel,
 * priority or fallback factory, and the per-section lists are joined in order. Carousel sections
 * branch further on loading state and a feature check to pick the Braze or the section-based
 * mapper. The joined list passes through replaceLeadingHeader before it is returned.
 */
package factory2

import app.coroutines.CoroutineContextProvider
import app.dashboard2.DashboardFilters as CompositeDashboardFilter
import dashboard.items.DashboardItemsSource
import dashboard.items.HeaderItemTransformer
import dashboard.items.SectionBackgroundMapper
import dashboard.items.SectionCarouselMapper
import app.dashboard.DashboardSection
import dashboard.DashboardState
import app.usecase.IsSelectedCheck
import kotlinx.coroutines.withContext
import app.onboarding2.DashboardCardType
import uk.co.renmerex.dashboardmodule.dashboard.CarouselCardItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.DashboardCarousel

class DashboardItemsFactoryImpl(
    private val compositeDashboardFilter: CompositeDashboardFilter,
    private val gameSectionDashboardFactory: GameSectionDashboardFactory,
    private val contentfulCarouselDashboardFactory: SectionCarouselMapper,
    private val isDigitalTransformationEnabledUseCase: IsSelectedCheck,
    private val brazeCarouselDashboardFactory: BrazeCarouselDashboardFactory,
    private val prioritySectionDashboardFactory: PrioritySectionDashboardFactory,
    private val unknownSectionDashboardFactory: SectionBackgroundMapper,
    private val setDashboardFirstSectionTitleColourUseCase: HeaderItemTransformer,
    private val coroutineContextProvider: CoroutineContextProvider,
) : DashboardItemsSource {

    override suspend fun loadItems(state: DashboardState): List<DashboardItem> = withContext(coroutineContextProvider.io()) {
        // A null filter result or null sections skip the fold and end as an empty list through the
        // orEmpty after it.
        val filteredDashboard = compositeDashboardFilter.filter(state)
        // Sections that produce identical item lists are kept only once.
        val dashboardItems = filteredDashboard?.sections?.orEmpty()
            ?.fold(mutableSetOf<List<DashboardItem>>()) { items, section ->
                val sectionItems = when {
                    section.type == DashboardCardType.GAMES.type ->
                        gameSectionDashboardFactory.create(state.games, section)

                    section.type == DashboardCardType.CAROUSEL.type -> buildItems(state, section)

                    section.type == DashboardCardType.PRIORITY.type -> prioritySectionDashboardFactory.create(section)

                    else -> unknownSectionDashboardFactory.createSectionItems(section)
                }

                items.add(sectionItems)

                items
            }.orEmpty().flatten()

        setDashboardFirstSectionTitleColourUseCase.replaceLeadingHeader(dashboardItems)
    }

    private fun buildItems(dashboardState: DashboardState, section: DashboardSection): List<DashboardItem> = when {
        // While loading, a single placeholder carousel with no header is shown, whichever source
        // would otherwise be used.
        dashboardState.isCarouselLoading ->
            listOf(DashboardCarousel(listOf(CarouselCardItem.EmptyCarouselCardItem)))

        // This is checked only once loading has finished; when it returns false, the section's own
        // cards are mapped instead.
        isDigitalTransformationEnabledUseCase.execute() ->
            brazeCarouselDashboardFactory.create(dashboardState.brazeContentCards, section)

        else -> contentfulCarouselDashboardFactory.toCarouselItems(section)
    }
}

/*
 * Supplies the fixed set of string, drawable and analytics identifiers that the overview screen
 * shows for each flow type. forFlowType is the single public entry: it switches on the flow type
 * and hands off to one private builder per case, and each call builds a new OverviewData. Only the
 * Ott path reads injected state. It takes the collect-store code from CollectStoreState and passes
 * it into the screen analytics, where it may be null.
 */
package app.di.overview

import analytics3.AnalyticsEvent
import analytics3.ScreenState
import app.di.prefs.CollectStoreState
import app.resources6.R
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.overview.OverviewData
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType
import uk.co.brilevia.costa.costa.features.overview.OverviewStepData

/**
 * ottStorage is read inside forFlowType, so the Ott store code reflects the storage at call time,
 * not at construction.
 */
class OverviewDataProvider @Inject constructor(private val ottStorage: CollectStoreState) {

  /**
   * The when has no else branch, so adding a flow type fails to compile until a branch for it is
   * added here.
   */
  fun forFlowType(overviewFlowType: OverviewFlowType): OverviewData = when (overviewFlowType) {
    OverviewFlowType.Ott -> ottData(ottStorage.collectStoreCode)
    OverviewFlowType.Csd -> csdData()
    OverviewFlowType.ClickAndServe -> clickAndServeData()
    OverviewFlowType.ClickAndServePhase2 -> clickAndServePhase2Data()
  }

  /**
   * This is the one builder that sets displayStoreName, which makes OverviewViewModel load the
   * current store's name as the subtitle. storeId goes unchanged into ScreenState.OttOverview.
   */
  private fun ottData(storeId: String?): OverviewData = OverviewData(
    overviewTitleRes = R.string.overview_ott_title,
    overviewImageRes = R.drawable.ott_order_step2,
    overviewBtnTextRes = R.string.overview_button_ott,
    overviewSubtext = R.string.overview_ott_subtext,
    overviewSteps = listOf(
        OverviewStepData(text = R.string.overview_ott_details),
        OverviewStepData(text = R.string.overview_ott_allergy),
        OverviewStepData(text = R.string.overview_ott_top_up),
    ),
    screenAnalytics = ScreenState.OttOverview(storeId),
    btnEventAnalytics = AnalyticsEvent.OrderToTableContinueTap,
    displayStoreName = true,
  )

  /**
   * There is no overviewSubtext or displayStoreName argument, so both keep OverviewData's
   * defaults. The four steps appear in list order.
   */
  private fun csdData(): OverviewData = OverviewData(
    overviewTitleRes = R.string.overview_csd_title,
    overviewImageRes = R.drawable.pick_up_instruction_step_1,
    overviewBtnTextRes = R.string.overview_button_csd,
    overviewSteps = listOf(
        OverviewStepData(text = R.string.overview_csd_allergy),
        OverviewStepData(text = R.string.overview_csd_return_mug),
        OverviewStepData(text = R.string.overview_csd_table_easel),
        OverviewStepData(text = R.string.overview_csd_table_name),
    ),
    screenAnalytics = ScreenState.OnSitePickUpInstructions,
    btnEventAnalytics = AnalyticsEvent.OnSitePickUpStoreFindTap)

  /**
   * This is the first click-and-serve variant: three steps, no subtext and no step carrying
   * showNewSign. Phase 2 below reuses its title, image, button and analytics.
   */
  private fun clickAndServeData(): OverviewData =
    OverviewData(overviewTitleRes = R.string.overview_click_and_serve_title,
        overviewImageRes = R.drawable.click_and_serve_instruction,
        overviewBtnTextRes = R.string.overview_button_click_and_serve,
        overviewSteps = listOf(
            OverviewStepData(text = R.string.overview_click_and_serve_step_1),
            OverviewStepData(text = R.string.overview_click_and_serve_step_2),
            OverviewStepData(text = R.string.overview_click_and_serve_step_3)),
        screenAnalytics = ScreenState.ClickServeOverview,
        btnEventAnalytics = AnalyticsEvent.ClickServeStoreFindTap
    )

  /**
   * Shares title, image, button and analytics with clickAndServeData but adds subtext and swaps
   * step 3 for steps 4 and 5; the last step alone is flagged with showNewSign.
   */
  private fun clickAndServePhase2Data(): OverviewData =
    OverviewData(overviewTitleRes = R.string.overview_click_and_serve_title,
        overviewImageRes = R.drawable.click_and_serve_instruction,
        overviewBtnTextRes = R.string.overview_button_click_and_serve,
        overviewSubtext = R.string.overview_click_and_serve_info,
        overviewSteps = listOf(
            OverviewStepData(text = R.string.overview_click_and_serve_step_1),
            OverviewStepData(text = R.string.overview_click_and_serve_step_2),
            OverviewStepData(text = R.string.overview_click_and_serve_step_4),
            OverviewStepData(text = R.string.overview_click_and_serve_step_5, showNewSign = true)
        ),
        screenAnalytics = ScreenState.ClickServeOverview,
        btnEventAnalytics = AnalyticsEvent.ClickServeStoreFindTap
    )
}

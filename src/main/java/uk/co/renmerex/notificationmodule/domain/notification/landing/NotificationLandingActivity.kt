/*
 * Shows a notification landing screen built from the NotificationLandingData carried in the
 * launching intent. onCreate inflates the layout, binds the custom-tab warmer, reads the extra and
 * builds one Markwon renderer. It then wires every view-model LiveData to a view or an action, and
 * only after that asks the view model to load the data. While markdown renders, image destinations
 * are gathered into a shared set and passed back to the view model, which answers with an event
 * that warms those URLs. Button clicks go to the view model, which replies with one-shot events
 * that start activities, open a share chooser, open a link or finish the screen.
 */
package uk.co.renmerex.notificationmodule.domain.notification.landing

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.events.EventObserver
import notification.landing.NotificationLandingData
import notification.NotificationIntents
import notification.NotificationViewModel
import com.bumptech.glide.RequestManager
import customtabs.CustomTabsWarmer
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.image.destination.ImageDestinationProcessor
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import org.commonmark.node.Heading
import app.resources4.ColorIds
import app.resources4.DialogStyles
import theme.base.BaseActivity
import app.ui2.startActivities
import app.browser.CustomTabLauncher
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import app.lifecycle.ActivityTracker
import app.resources6.DrawableIds
import ui.color.ColorResolver
import uk.co.renmerex.notificationmodule.databinding.NotificationLandingBinding
import javax.inject.Inject

/**
 * Acts as an ActivityTracker.IdProvider, reporting the id of the landing data it was started with.
 */
internal class NotificationLandingActivity : BaseActivity(), ActivityTracker.IdProvider {
    /**
     * Reads the lateinit landing data, so asking for the id before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override val id: String
        get() = notificationLandingData.id

    /**
     * Always reports the light theme to BaseActivity, whatever the data.
     */
    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily by viewModels with the injected factory; the first access is in onCreate, so
     * the factory must already be injected by then.
     */
    private val viewModel: NotificationViewModel by viewModels { viewModelFactory }
    /**
     * Assigned once in onCreate from the intent extra, then passed to the view model to load.
     */
    private lateinit var notificationLandingData: NotificationLandingData

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var colourProvider: ColorResolver

    @Inject
    lateinit var notificationRouteIntentFactory: NotificationIntents

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    /**
     * Assigned straight after inflation, before any observer below writes to the views.
     */
    private lateinit var binding: NotificationLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NotificationLandingBinding.inflate(layoutInflater).also { binding ->
            this.binding = binding
            setContentView(binding.root)
        }

        // Bound before any observer can call warmUp, and unbound again in onDestroy.
        chromeCustomTabSetup.bind(this)

        // A missing extra fails at once with IllegalArgumentException; createIntent is what puts
        // it there.
        notificationLandingData = intent.getParcelableExtra(EXTRA_NOTIFICATION_LANDING)
            ?: throw IllegalArgumentException("NotificationLanding must be provided.")

        // Link destinations collected while the markdown is rendered
        val urlSet = mutableSetOf<String>()

        // One renderer serves both the body and the message views, so both get the same link
        // handling, link colour, heading style, Glide images and linkified plain URLs.
        val markwon = Markwon.builder(this)
            .usePlugin(object : AbstractMarkwonPlugin() {
                @SuppressLint("SyntheticAccessor")
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // Link taps are first reported through trackUrlClick and then opened by the
                    // same openLink used for URL events.
                    super.configureConfiguration(
                        builder.imageDestinationProcessor(object : ImageDestinationProcessor() {
                            // Runs for each image destination during setMarkdown and returns the
                            // link unchanged, so its only effect is to record the URL in urlSet.
                            override fun process(link: String): String {
                                urlSet.add(link)
                                return link
                            }
                        }).linkResolver { _, url ->
                            viewModel.trackUrlClick(url)
                            openLink(url)
                        },
                    )
                }

                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    // Link colour comes from the colour resolver rather than from a fixed value.
                    super.configureTheme(builder.linkColor(colourProvider.resolveColor(ColorIds.markdownColour)))
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    // Wraps the heading factory already registered: each heading keeps the
                    // original spans and also gets the dialog heading text appearance.
                    builder.requireFactory(Heading::class.java).also { origin ->
                        builder.setFactory(Heading::class.java) { configuration, props ->
                            arrayOf(
                                origin.getSpans(configuration, props),
                                TextAppearanceSpan(this@NotificationLandingActivity, DialogStyles.headingTextAppearance),
                            )
                        }
                    }
                }
            })
            .usePlugin(GlideImagesPlugin.create(requestManager))
            .usePlugin(LinkifyPlugin.create())
            .build()

        // The value is loaded as a bitmap into the hero image, with the placeholder shown until
        // Glide finishes.
        viewModel.title.observe(this) { bannerImageUrl ->
            requestManager
                .asBitmap()
                .placeholder(DrawableIds.notificationLandingPlaceholder)
                .load(bannerImageUrl)
                .into(binding.heroImage)
        }
        viewModel.subtitle.observe(this) { subtitle ->
            binding.title.text = subtitle
        }
        // Clearing first means the set holds only the image URLs of this text; requestOpenUrls
        // runs after setMarkdown because the processor fills the set while rendering.
        viewModel.heading.observe(this) { text ->
            urlSet.clear()
            markwon.setMarkdown(binding.body, text)
            viewModel.requestOpenUrls(urlSet)
        }
        // A null footer leaves the message view as it is, so once shown it is never hidden again
        // by a later null.
        viewModel.footer.observe(this) { text ->
            if (text != null) {
                urlSet.clear()
                binding.message.visibility = View.VISIBLE
                markwon.setMarkdown(binding.message, text)
                viewModel.requestOpenUrls(urlSet)
            }
        }
        // getContentIfNotHandled hands out each URL list only once, so observing again after
        // recreation does not repeat the warm-up.
        viewModel.openUrls.observe(this) { event ->
            event.getContentIfNotHandled()?.let { urls -> chromeCustomTabSetup.warmUp(urls) }
        }
        viewModel.hasMessage.observe(this) { visible ->
            binding.ctaButton.isVisible = visible
        }
        viewModel.message.observe(this) { message ->
            binding.ctaButton.text = message
        }
        viewModel.hasLink.observe(this) { visible ->
            binding.ctaSecondaryButtonText.isVisible = visible
        }
        viewModel.link.observe(this) { link ->
            binding.ctaSecondaryButtonText.text = link
        }
        viewModel.hasShareUrl.observe(this) { visible ->
            binding.share.isVisible = visible
        }
        viewModel.shareUrl.observe(this) { url ->
            binding.footer.text = url
        }
        // Each share event opens a plain-text chooser once; a null subject is sent as an empty
        // string.
        viewModel.shareContent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { content ->
                ShareCompat.IntentBuilder(this)
                    .setType("text/plain")
                    .setSubject(content.shareSubjectText.orEmpty())
                    .setText(content.shareContentText)
                    .startChooser()
            }
        }
        // Each navigation event is handled once through EventObserver and starts whatever intents
        // the factory builds for it.
        viewModel.storeNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildMainIntents(this))
            },
        )
        viewModel.helpNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildOrdersIntents(this))
            },
        )
        viewModel.rewardsNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildStoreIntents(this))
            },
        )
        viewModel.giftNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildRewardsIntents(this))
            },
        )
        viewModel.orderNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildHelpIntents(this))
            },
        )
        viewModel.profileNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildSettingsIntents(this))
            },
        )
        viewModel.menuNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildExpressScanIntents(this, ExpressScanMode.DELIVERY))
            },
        )
        viewModel.bookingNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildExpressScanIntents(this, ExpressScanMode.EXPRESS_MACHINE))
            },
        )
        viewModel.trackNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildAccountIntents(this))
            },
        )
        // Unlike the other routes, this one starts a single intent with startActivity.
        viewModel.reorderNavigation.observe(
            this,
            EventObserver {
                startActivity(notificationRouteIntentFactory.buildScanIntent(this))
            },
        )
        viewModel.settingsNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildOfferIntents(this))
            },
        )
        viewModel.feedbackNavigation.observe(
            this,
            EventObserver {
                startActivities(this, notificationRouteIntentFactory.buildExpressScanIntents(this, ExpressScanMode.EXPRESS_CONTACTLESS))
            },
        )
        // Home navigation starts nothing and simply closes this screen.
        viewModel.homeNavigationLive.observe(
            this,
            EventObserver {
                finish()
            },
        )
        // URL events open straight through openLink, without the trackUrlClick call that markdown
        // link taps make.
        viewModel.urlEventLive.observe(
            this,
            EventObserver(::openLink),
        )

        // Clicks only notify the view model; what follows arrives through the events observed
        // above.
        binding.share.setOnClickListener { viewModel.requestShare() }
        binding.ctaButton.setOnClickListener { viewModel.onFirstAction() }
        binding.ctaSecondaryButtonText.setOnClickListener { viewModel.onSecondAction() }

        // Called last in every onCreate, after all observers are registered, so a recreated
        // activity loads the same data into the retained view model again.
        viewModel.loadLandingData(notificationLandingData)
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy, matching the bind done in onCreate.
        this.chromeCustomTabSetup.unbind(this)
        super.onDestroy()
    }

    /**
     * Every link, from markdown taps or URL events, opens through CustomTabLauncher.
     */
    private fun openLink(url: String) {
        CustomTabLauncher.openUrl(this, url)
    }

    companion object {
        private const val EXTRA_NOTIFICATION_LANDING = "EXTRA_NOTIFICATION_LANDING"

        /**
         * Builds the intent holding the extra that onCreate requires; other callers should use
         * this rather than setting the key themselves.
         */
        fun createIntent(context: Context, notificationLandingData: NotificationLandingData): Intent {
            return Intent(context, NotificationLandingActivity::class.java).putExtra(EXTRA_NOTIFICATION_LANDING, notificationLandingData)
        }
    }
}

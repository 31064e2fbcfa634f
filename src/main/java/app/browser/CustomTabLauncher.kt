package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import timber.log.Timber
import app.resources4.ColorIds
import app.resources4.ErrorCodes
import app.util.canResolveIntent

/**
 * Class to launch a browser, which prioritizes a launch of a Chrome Custom Tab, with fallback to other browsers.
 */
object CustomTabLauncher {

    /**
     * Keeps only the URL's handlers whose package also exposes a Custom Tabs service. An empty
     * list means no installed browser can show a custom tab for it.
     */
    private fun findCustomTabsResolvers(context: Context, uriString: String): ArrayList<ResolveInfo> {
        val pm = context.packageManager
        val activitiesWhichHandle = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)), 0)

        val result = arrayListOf<ResolveInfo>()
        for (ccti in activitiesWhichHandle) {
            val intent = Intent().apply {
                // This is the Custom Tabs service action. A package that resolves no service for
                // it cannot host a custom tab.
                action = "android.support.customtabs.action.CustomTabsService"
                setPackage(ccti.activityInfo.packageName)
            }
            if (pm.resolveService(intent, 0) != null) {
                result.add(ccti)
            }
        }
        return result
    }

    /**
     * Launches the url from the given string resource in a browser, reporting an error if no activity can handle it.
     *
     * @param context the context
     * @param urlRes the id of the string resource which contains the url to launch
     */
    @JvmStatic
    fun openUrlFromResource(context: Context, urlRes: Int) {
        val strUrl = context.getString(urlRes)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(strUrl))
        // Checked first because startActivity throws ActivityNotFoundException when nothing
        // resolves.
        val resolveActivity = browserIntent.resolveActivity(context.packageManager)
        if (resolveActivity != null) {
            Timber.d("Launching browser intent, $strUrl")
            context.startActivity(browserIntent)
        } else {
            reportNoActivity(context, browserIntent, strUrl)
        }
    }

    /**
     * Launches a url with Chrome Custom Tabs by preference, or another app that can handle it if not available.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, ColorIds.TOOLBAR))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()
        // Resolves against the target URL, so only browsers able to open it count.
        val customTabsResolvers = findCustomTabsResolvers(context, url)
        val supportsCustomTabs = customTabsResolvers.isNotEmpty()

        if (supportsCustomTabs) {
            Timber.d("Launching url in Chrome Custom Tabs, $url")
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context.canResolveIntent(intent)) {
                Timber.d("Launching url in supported app, $url")
                context.startActivity(intent)
            } else {
                // The logged intent is the custom tabs one. Its action is ACTION_VIEW, the same as
                // the fallback intent.
                reportNoActivity(context, customTabsIntent.intent, url)
            }
        }
    }

    private fun reportNoActivity(context: Context, intent: Intent, url: String) {
        val action = intent.action
        val error = "No Activity could be resolved to handle intent $intent, for action $action"
        // The exception is created only to give the log a stack trace; it is never thrown.
        Timber.e(UnsupportedOperationException(), error)
        // The toast shows the URL through the format string, while the log line carries the
        // intent.
        Toast.makeText(context, context.getString(ErrorCodes.NO_ACTIVITY_FOUND, url), Toast.LENGTH_LONG).show()
    }
}

/*
 * Clears WorkManagerImpl's two static singletons by reflection each time Robolectric resets its
 * providers. It declares no shadows and no packages of its own.
 */
package standin

import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * Each Robolectric test starts the app as a new process would (a new Application and graph), but the
 * JVM keeps WorkManager's process-wide instance, bound to the first test's Application and its worker
 * factory. After each test (Robolectric resets the ShadowProviders it finds through
 * META-INF/services) the instance is dropped, so the next test's WorkManager is set up afresh from
 * that test's Application (its Configuration.Provider), as on a process start. Shadows nothing.
 */
class WorkManagerProcessReset : ShadowProvider {

    override fun reset(classTracker: ClassTracker) {
        // Skipped when no test has loaded WorkManagerImpl, so the class is never loaded just to be
        // reset.
        if (!classTracker.isClassLoaded(WORK_MANAGER)) return
        // Looked up through the tracker's class loader without being initialised, so the fields
        // cleared belong to the class the tests ran against.
        val workManager = Class.forName(WORK_MANAGER, false, classTracker as ClassLoader)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Both static fields are set to null. getDeclaredField throws if either name is
            // absent.
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()

    private companion object {
        const val WORK_MANAGER = "androidx.work.impl.WorkManagerImpl"
    }
}

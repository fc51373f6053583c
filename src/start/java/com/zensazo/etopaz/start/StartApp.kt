package com.zensazo.etopaz.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zensazo.etopaz.stubs.ApiStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric: the stand-in server first, then the launcher activity through
 * the real Application, following each screen the app opens; it prints what each one shows and
 * saves it as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Robolectric's clock starts in 1970; a device's reads the real time.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val api = ApiStandIn()
        System.setProperty("etopaz.server", api.start())
        println("Stand-in REST server: ${System.getProperty("etopaz.server")}")
        val app = RuntimeEnvironment.getApplication()
        // Robolectric does not start the manifest's content providers: FirebaseInitProvider's work
        com.google.firebase.FirebaseApp.initializeApp(app)
        // ... and it has no WebView APK, whose glue for androidx.webkit a stand-in gives.
        org.chromium.support_lib_glue.SupportLibReflectionUtil.install()
        // ... nor Play services, which push messages' registration and topics go through.
        com.zensazo.etopaz.stubs.PlayServicesStandIn.install()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent: Intent? = launcher
        var screen = 1
        val out = File("target/screens").apply { mkdirs() }
        while (intent != null && screen <= 5) {
            val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                ?: run { println("\n== The app asked for $intent, which none of its screens handles"); break }
            println("\n== Screen $screen: ${name.substringAfterLast('.')}")
            val activity = try {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            } catch (e: Throwable) {
                println("   could not start: ${generateSequence(e) { it.cause }.last()}")
                break
            }
            val next = settle(activity)
            val current = onScreen(activity.javaClass) ?: activity
            texts(current.window.decorView).forEach { println("   $it") }
            save(current.window.decorView, File(out, "$screen-${name.substringAfterLast('.')}.png"))
            intent = next
            screen++
        }
        api.stop()
    }

    // Runs the app until it opens another screen or comes to rest; returns what it opened.
    private fun settle(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            stepAnimations((onScreen(activity.javaClass) ?: activity).window.decorView)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun <T : Activity> onScreen(cls: Class<T>): T? =
        androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance(cls).lastOrNull()

    private fun stepAnimations(view: View) {
        view.animation?.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), android.view.animation.Transformation())
        if (view is ViewGroup) (0 until view.childCount).forEach { stepAnimations(view.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ComposeView -> (if (view.childCount > 0) view.getChildAt(0) as? ViewRootForTest else null)
            ?.semanticsOwner?.unmergedRootSemanticsNode?.let { composeTexts(it) }.orEmpty()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.alpha > 0f }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composeTexts(it) }

    private fun save(view: View, file: File) {
        try {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: ${file.path}")
        } catch (e: Throwable) {
            println("   no picture: $e")
        }
    }
}

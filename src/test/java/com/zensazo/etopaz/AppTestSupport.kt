package com.zensazo.etopaz

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zensazo.etopaz.stubs.ApiStandIn
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/**
 * Starts the REST stand-in and points the app's server setting at it. Robolectric's clock starts in
 * 1970, so it is set to the real time first, as a device's is. Robolectric does not start the
 * manifest's content providers, so FirebaseInitProvider's work is done here too and the FileProvider
 * (camera captures) is registered; it has no WebView APK, whose glue a stand-in gives, nor Play
 * services, which push messages go through.
 */
fun startStandIn(): ApiStandIn {
    android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())
    org.robolectric.Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create()
    org.chromium.support_lib_glue.SupportLibReflectionUtil.install()
    com.zensazo.etopaz.stubs.PlayServicesStandIn.install()
    return ApiStandIn().also { System.setProperty("etopaz.server", it.start()) }
}

private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

/** Starts an activity of that class through Robolectric, as the launcher or another screen would. */
fun <T : android.app.Activity> open(cls: Class<T>, intent: android.content.Intent? = null): T =
    org.robolectric.Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

/** Waits until the app starts an activity of that class, passing over the other starts. */
fun waitForStart(cls: Class<*>): Boolean {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    var found = false
    waitFor { found = found || generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == cls.name }; found }
    return found
}

/**
 * Closes what [open] started and lets the last frame be drawn. Compose keeps one frame clock for
 * the process: a frame still asked for when Robolectric clears the looper after a test would never
 * come, and the next test's screens would then never be drawn again.
 */
fun closeAll() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    repeat(20) { pump(100) }
}

/**
 * Runs the main looper's tasks that fall due in the next [ms] of the clock, then moves the clock
 * on. Tasks run one by one, a bounded number at a time: Robolectric draws a frame at once when one
 * is asked for, so a running spinner or blinking cursor never lets the looper go idle.
 */
fun pump(ms: Long) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = android.os.SystemClock.uptimeMillis() + ms
    var budget = 500
    while (budget-- > 0) {
        if (looper.isIdle) {
            val next = looper.nextScheduledTaskTime
            if (next == java.time.Duration.ZERO || next.toMillis() > end) break
        }
        looper.runOneTask()
    }
    val left = end - android.os.SystemClock.uptimeMillis()
    if (left > 0) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(left))
}

/**
 * Runs the main looper, letting background work land, until [done] or the timeout. The clock moves
 * on and the view animations under [screen] step with it, as frames would move them.
 */
fun waitFor(screen: View? = null, timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        pump(50)
        screen?.let { frame(it) }
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

private fun frame(view: View) {
    view.animation?.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), android.view.animation.Transformation())
    if (view is android.view.ViewGroup) (0 until view.childCount).forEach { frame(view.getChildAt(it)) }
}

/**
 * The resumed activity of that class: the app recreates an activity when the stored theme is
 * applied at start, so a test follows the activity that is on screen now.
 */
fun <T : android.app.Activity> onScreen(cls: Class<T>): T? =
    androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)
        .filterIsInstance(cls).lastOrNull()

/** Runs [block] off the main thread while the main looper keeps going, and returns its result. */
fun <T> background(block: suspend () -> T): T {
    val result = java.util.concurrent.CompletableFuture<T>()
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
        try { result.complete(block()) } catch (e: Throwable) { result.completeExceptionally(e) }
    }
    waitFor { result.isDone }
    return result.get()
}

/**
 * The root of the view's semantics, laid out first as Compose's own test rule does: Robolectric
 * draws no frames, and a compose view lays out changed content (and composes a lazy list's rows)
 * only when it is drawn.
 */
private fun AbstractComposeView.rootNode(): SemanticsNode? =
    (if (childCount > 0) getChildAt(0) as? ViewRootForTest else null)
        ?.also { if (it.view.isAttachedToWindow) it.measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** What the text fields of a compose view hold. */
fun AbstractComposeView.values(): List<String> =
    rootNode()?.all().orEmpty().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text }

private fun SemanticsNode.shows(text: String): Boolean =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** The [nth] node that shows [text], else the last; null when none does. */
private fun AbstractComposeView.showing(text: String, nth: Int? = null): SemanticsNode? {
    val nodes = rootNode()?.all().orEmpty().filter { it.shows(text) }
    return if (nth == null) nodes.lastOrNull() else nodes.getOrNull(nth)
}

/** The texts a compose view shows. */
fun AbstractComposeView.texts(): List<String> =
    rootNode()?.all().orEmpty().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps [text] with a finger: the touch lands on the middle of the innermost node that shows it. */
fun AbstractComposeView.click(text: String) {
    val node = showing(text)!!
    // Under Robolectric a compose view lets its first touch go by, so a touch on its corner
    // comes first.
    if (getTag(R.id.composeViewConnection) == null) {
        setTag(R.id.composeViewConnection, true)
        tap(1f, 1f)
    }
    tap(node.boundsInRoot.center.x, node.boundsInRoot.center.y)
}

/** Drags a finger from [offset] px below what shows [below] by [dy] px, in small moves, as on a wheel picker. */
fun AbstractComposeView.drag(below: String, offset: Float, dy: Float) {
    val x = width / 2f
    val y = showing(below)!!.boundsInRoot.bottom + offset
    if (getTag(R.id.composeViewConnection) == null) {
        setTag(R.id.composeViewConnection, true)
        tap(1f, 1f)
    }
    val target = getChildAt(0)
    val down = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, at: Float) {
        val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, at, 0)
        target.dispatchTouchEvent(event)
        event.recycle()
        pump(16)
    }
    send(android.view.MotionEvent.ACTION_DOWN, y)
    (1..10).forEach { send(android.view.MotionEvent.ACTION_MOVE, y + dy * it / 10) }
    send(android.view.MotionEvent.ACTION_UP, y + dy)
}

/**
 * Presses what shows [text] (the [nth] such node, else the last): the click action of the nearest
 * clickable node that holds it runs, as an accessibility service would press it.
 */
fun AbstractComposeView.press(text: String, nth: Int? = null) {
    // As a person would, wait until it shows and can be pressed.
    waitFor(timeoutMs = 3_000) { isEnabled(text, nth) }
    val clickable = pressable(text, nth) ?: error("\"$text\" is not shown")
    check(isEnabled(text, nth)) { "\"$text\" is disabled" }
    clickable.config[SemanticsActions.OnClick].action!!.invoke()
    pump(100)
}

/** Whether what shows [text] (the [nth] such node, else the last) can be pressed now. */
fun AbstractComposeView.isEnabled(text: String, nth: Int? = null): Boolean =
    pressable(text, nth)?.config?.contains(SemanticsProperties.Disabled) == false

private fun AbstractComposeView.pressable(text: String, nth: Int?): SemanticsNode? =
    generateSequence(showing(text, nth)) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }

/** Puts [text] into the [index]-th text field of the view, counted from the top, as a paste would. */
fun AbstractComposeView.fill(index: Int, text: String) = type(index, text, keys = listOf(text))

/**
 * Types [text] into the [index]-th text field of the view, counted from the top, a key at a time
 * as the keyboard would.
 */
fun AbstractComposeView.type(index: Int, text: String, keys: List<String> = (1..text.length).map { text.take(it) }) {
    keys.forEach { value ->
        val field = rootNode()?.all().orEmpty().filter { it.config.contains(SemanticsActions.SetText) }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        pump(100)
    }
}

/** Presses the last clickable thing of the view: an icon button that shows no text, say, at the end of a row. */
fun AbstractComposeView.pressLast() {
    rootNode()?.all().orEmpty().last { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    pump(100)
}

/** Clicks the last clickable thing (a check box, say) that comes before [text] on the screen. */
fun AbstractComposeView.clickBefore(text: String) {
    val nodes = rootNode()?.all().orEmpty()
    val at = nodes.indexOfFirst { it.shows(text) }
    nodes.take(at).last { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    pump(100)
}

/** Clicks the first clickable thing (a switch, say) that comes after [text] on the screen. */
fun AbstractComposeView.clickAfter(text: String) {
    val nodes = rootNode()?.all().orEmpty()
    val at = nodes.indexOfFirst { it.shows(text) }
    nodes.drop(at + 1).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    pump(100)
}

/** The compose views of the popups open now (a dropdown menu's, say), each a window of its own. */
fun popups(): List<AbstractComposeView> = android.view.WindowManagerGlobal.getInstance().let { wm ->
    wm.viewRootNames.map { wm.getRootView(it) }.filterIsInstance<AbstractComposeView>()
}

/** The classic view (a button of a bottom sheet, say) under this one that shows [text]. */
fun View.findText(text: String): View? = when {
    this is android.widget.TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/**
 * Whether the tabs' shared list (main_nav_graph's LiveViewModel on the main screen) is loading
 * nothing now: it asks for no list while one loads, and a load that lands late replaces the list.
 */
fun noListLoading(): Boolean = onScreen(com.zensazo.etopaz.presentation.main.MainActivity::class.java)!!
    .let { androidx.navigation.Navigation.findNavController(it, R.id.fragmentContainerView).getBackStackEntry(R.id.main_nav_graph) }
    .let { androidx.lifecycle.ViewModelProvider(it)[com.zensazo.etopaz.presentation.main.live.LiveViewModel::class.java] }
    .paginationState.value !is com.zensazo.etopaz.presentation.main.live.LiveViewModel.PagingStates.Loading

/** The row of this list (its direct child) that shows [text], once laid out. */
fun androidx.recyclerview.widget.RecyclerView.rowShowing(text: String): View? =
    generateSequence(findText(text)) { it.parent as? View }.firstOrNull { it.parent === this }

/** Writes [args] to a parcel, as Android does with a screen's saved state when the app goes to the background. */
fun parcel(args: android.os.Bundle) = android.os.Parcel.obtain().run { writeBundle(args); recycle() }

/** The fragments of [manager] and, in each, of its own child manager. */
fun allFragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** Picks [text] on the sheet of type [T] (a dialog fragment) that is open over the resumed activity of [cls]. */
inline fun <reified T : androidx.fragment.app.DialogFragment> pickOption(cls: Class<out androidx.fragment.app.FragmentActivity>, text: String) {
    var sheet: T? = null
    check(waitFor {
        sheet = onScreen(cls)?.let { allFragments(it.supportFragmentManager) }.orEmpty().filterIsInstance<T>()
            .firstOrNull { it.dialog?.window?.decorView?.findText(text) != null }
        sheet != null
    })
    sheet!!.dialog!!.window!!.decorView.clickText(text)
}

/** Clicks the classic view under this one that shows [text]. */
fun View.clickText(text: String) {
    findText(text)!!.performClick()
    pump(20)
}

private fun AbstractComposeView.tap(x: Float, y: Float) {
    val target = getChildAt(0)
    val down = android.os.SystemClock.uptimeMillis()
    listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
        val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
        target.dispatchTouchEvent(event)
        event.recycle()
        pump(20)
    }
}

/**
 * Tells the network callbacks registered so far that the default network reaches the internet, as
 * Android does as soon as a callback registers; Robolectric's connectivity service tells them nothing.
 */
fun reportInternet() {
    val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
    }
    shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    pump(100)
}

/**
 * Reports the internet to the live tab just opened, and waits until the tab has asked for its own list: on the report it
 * loads its live sports, their markets' descriptions (which put the default market back), then the list.
 */
fun reportInternetToLiveTab(api: com.zensazo.etopaz.stubs.ApiStandIn) {
    pump(200)
    val from = api.requests.size
    reportInternet()
    check(waitFor(timeoutMs = 20_000) {
        api.requests.drop(from).dropWhile { !it.startsWith("GET /feed/sports?live=true") }.any { it.startsWith("GET /feed/events?") }
    })
}

fun View.isShown(id: Int): Boolean = findViewById<View>(id)?.let { it.visibility == View.VISIBLE } ?: false

/** Opens LoginActivity and logs in on its form as a person would. */
fun logIn(login: String, password: String): com.zensazo.etopaz.presentation.login.LoginActivity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    open(com.zensazo.etopaz.presentation.login.LoginActivity::class.java)
    val activity = { onScreen(com.zensazo.etopaz.presentation.login.LoginActivity::class.java) }
    lateinit var form: ComposeView
    check(waitFor {
        activity()?.findViewById<ComposeView>(R.id.composeViewLogin)?.takeIf { it.isAttachedToWindow }?.also { form = it }
            ?.texts()?.contains(app.getString(R.string.action_login)) == true
    })
    form.fill(0, login)
    form.fill(1, password)
    val shown = activity()!!
    form.press(app.getString(R.string.action_login))
    return shown
}

/** Signs in as [logIn] does, waits for the app to start MainActivity, and opens it. */
fun signIn(login: String, password: String): com.zensazo.etopaz.presentation.main.MainActivity {
    logIn(login, password)
    check(waitForStart(com.zensazo.etopaz.presentation.main.MainActivity::class.java))
    return open(com.zensazo.etopaz.presentation.main.MainActivity::class.java)
}

/** Brings [activity] back on top, as when the screen opened over it closes. */
fun comeBack(activity: android.app.Activity) {
    opened.first { it.get() === activity }.pause().resume()
}

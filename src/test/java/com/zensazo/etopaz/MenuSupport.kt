package com.zensazo.etopaz

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.main.MainActivity

/**
 * Signs in (as the test account unless [login] is given), opens the menu tab through the bottom bar, taps the menu's
 * [button], and opens the activity of [cls] that the tap starts.
 */
fun <T : android.app.Activity> openFromMenu(button: Int, cls: Class<T>, login: String = "10000001", password: String = "Secret-123"): T {
    signIn(login, password)
    val main = { onScreen(MainActivity::class.java) }
    check(waitFor(timeoutMs = 20_000) { main()?.findViewById<BottomNavigationView>(R.id.bottomNavigationView) != null })
    main()!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuFragment
    check(waitFor { main()?.findViewById<View>(button)?.visibility == View.VISIBLE })
    main()!!.findViewById<View>(button).performClick()
    check(waitForStart(cls))
    return open(cls)
}


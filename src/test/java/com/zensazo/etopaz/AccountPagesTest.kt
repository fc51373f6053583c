package com.zensazo.etopaz

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.main.menu.my_account.MyAccountActivity
import com.zensazo.etopaz.stubs.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My account, opened from the menu: changing the password and the personal information. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class AccountPagesTest {

    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = startStandIn()
    }

    @After
    fun tearDown() {
        closeAll()
        api.stop()
    }

    private fun account() = onScreen(MyAccountActivity::class.java)!!

    private fun accountOf(number: String) = api.accounts.accounts.first { it.accountNumber == number }

    /** Opens My account from the menu and taps [entry] in its list. */
    private fun openEntry(entry: Int): MyAccountActivity {
        val activity = openFromMenu(R.id.buttonMyAccount, MyAccountActivity::class.java)
        val list = { account().findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(waitFor { list()?.findText(activity.getString(entry)) != null })
        list().clickText(activity.getString(entry))
        return activity
    }

    /** The texts the activity's notice (the snackbar on top) shows, trimmed. */
    private fun notices() = account().findViewById<ComposeView>(R.id.composeViewError).texts().map { it.trim() }

    @Test
    fun aWrongCurrentPasswordShowsTheServersErrorAndTheRightOneChangesThePassword() {
        openEntry(R.string.text_change_password)
        val fields = { account().findViewById<ComposeView>(R.id.composeViewPassword) }
        val button = { account().findViewById<View>(R.id.buttonChangePassword) }
        assertTrue(waitFor { fields()?.values()?.size == 3 })
        fields().fill(0, "Wrong-999")
        fields().fill(1, "Fresh-456")
        fields().fill(2, "Fresh-456")
        button().performClick()
        // The server's refusal shows as it words it; the password stays as it was, here and on the server.
        assertTrue(waitFor { "The current password is not correct" in notices() })
        assertEquals("Secret-123", accountOf("10000001").password)
        val store = account().dataStoreManager
        assertEquals("Secret-123", background { store.password() })

        // The button comes back once the notice has gone; the right current password changes it.
        assertTrue(waitFor { button().visibility == View.VISIBLE })
        fields().fill(0, "Secret-123")
        button().performClick()
        assertTrue(waitFor { accountOf("10000001").password == "Fresh-456" })
        assertTrue(waitFor { background { store.password() } == "Fresh-456" })
        // The screen closes back to My account.
        assertTrue(waitFor { account().findViewById<View>(R.id.composeViewPassword) == null })
        assertEquals(api.requests.count { it == "POST /security/auth/change-password" }, 2)
    }

    @Test
    fun choosingAGenderAndSavingUpdatesTheAccountOnTheServer() {
        val activity = openEntry(R.string.text_personal_information)
        val gender = { account().findViewById<ComposeView>(R.id.composeViewGender) }
        assertTrue(waitFor { gender()?.texts()?.contains("Gender") == true })
        gender().press("Gender")
        var sheet: com.zensazo.etopaz.presentation.common.bottom_sheet.GenderSelectionBottomSheetDialog? = null
        val female = activity.getString(R.string.text_female)
        assertTrue(waitFor {
            sheet = account().supportFragmentManager.findFragmentByTag("GenderSelection") as? com.zensazo.etopaz.presentation.common.bottom_sheet.GenderSelectionBottomSheetDialog
            sheet?.dialog?.window?.decorView?.findText(female) != null
        })
        sheet!!.dialog!!.window!!.decorView.clickText(female)
        assertTrue(waitFor { female in gender().texts() })

        val save = account().findViewById<View>(R.id.buttonUpdateChanges)
        assertTrue(waitFor { save.isEnabled })
        save.performClick()
        // The server keeps the new gender, the rest of the account as it was; the screen closes.
        assertTrue(waitFor { accountOf("10000001").gender == "FEMALE" })
        assertEquals("aylin@example.com", accountOf("10000001").email)
        assertTrue("PATCH /user/accounts" in api.requests)
        assertTrue(waitFor { account().findViewById<View>(R.id.composeViewGender) == null })
    }
}

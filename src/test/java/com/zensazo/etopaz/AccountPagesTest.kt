package com.zensazo.etopaz

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.common.SingleSelectionBottomSheetDialog
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.common.bottom_sheet.GenderSelectionBottomSheetDialog
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.home.profile.verify_account.VerifyAccountActivity
import com.zensazo.etopaz.presentation.main.menu.my_account.MyAccountActivity
import com.zensazo.etopaz.stubs.ApiStandIn
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** My account, opened from the menu: changing the password, the personal information and verifying the account. */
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

    /** Opens My account from the menu, signed in as [login], and taps [entry] in its list. */
    private fun openEntry(entry: Int, login: String = "10000001", password: String = "Secret-123"): MyAccountActivity {
        val activity = openFromMenu(R.id.buttonMyAccount, MyAccountActivity::class.java, login, password)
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
        val female = activity.getString(R.string.text_female)
        pickOption<GenderSelectionBottomSheetDialog>(MyAccountActivity::class.java, female)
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

    /** 1 January 1996, as the date picker gives it. */
    private val adultBirthDate = LocalDate.of(1996, 1, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** Opens Complete your info for the second account, whose birth date is [birthday], and picks a gender and a city. */
    private fun completeInfo(birthday: Long): View {
        accountOf("10000002").birthday = birthday
        val activity = openEntry(R.string.text_verify_account, "10000002", "Other-456")
        val gender = { account().findViewById<ComposeView>(R.id.composeViewGenderSelection) }
        val city = { account().findViewById<ComposeView>(R.id.composeViewCityAndTownSelection) }
        assertTrue(waitFor { gender()?.texts()?.contains(activity.getString(R.string.text_gender)) == true })
        gender().press(activity.getString(R.string.text_gender))
        pickOption<GenderSelectionBottomSheetDialog>(MyAccountActivity::class.java, activity.getString(R.string.text_male))
        assertTrue(waitFor { city()?.isEnabled(activity.getString(R.string.text_choose_city_town)) == true })
        city().press(activity.getString(R.string.text_choose_city_town))
        pickOption<SingleSelectionBottomSheetDialog>(MyAccountActivity::class.java, "Ganja")
        assertTrue(waitFor { "Ganja" in city().texts() })
        return account().findViewById(R.id.buttonUpdateChanges)
    }

    @Test
    fun completingTheInfoSavesItAndOpensVerification() {
        val save = completeInfo(adultBirthDate)
        assertTrue(waitFor { save.isEnabled })
        save.performClick()
        // The account keeps its new fields, and the documents screen opens.
        assertTrue(waitForStart(VerifyAccountActivity::class.java))
        assertTrue("PATCH /user/accounts" in api.requests)
        assertEquals(listOf("MALE", 2, adultBirthDate), accountOf("10000002").let { listOf(it.gender, it.city, it.birthday) })
    }

    @Test
    fun aBirthDateUnder18KeepsSaveDisabledWithTheBirthDateNotice() {
        val save = completeInfo(LocalDate.now().minusYears(17).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        val notice = account().getString(R.string.error_birth_date)
        assertTrue(waitFor { notice in account().findViewById<ComposeView>(R.id.composeViewBirthDateSelection).texts() })
        assertTrue(!save.isEnabled)
        assertTrue("PATCH /user/accounts" !in api.requests)
    }

    /** Answers the picker or camera the screen started last with a small image, as the other app would. */
    private fun answerWithImage() {
        val app = RuntimeEnvironment.getApplication()
        val shadow = shadowOf(account())
        lateinit var request: Intent
        assertTrue(waitFor { shadow.nextStartedActivityForResult?.intent?.also { request = it } != null })
        val image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }
        // A camera writes to the place it is handed; a gallery hands back a picture of its own.
        @Suppress("DEPRECATION")
        val uri = request.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)
            ?: androidx.core.content.FileProvider.getUriForFile(app, "com.zensazo.etopaz.fileprovider", java.io.File.createTempFile("gallery", ".png", app.cacheDir))
        app.contentResolver.openOutputStream(uri)!!.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadow.receiveResult(request, android.app.Activity.RESULT_OK, Intent().setData(uri))
        pump(100)
    }

    // The chosen pictures show on the screen, which takes the native graphics.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedAccountSeesWhyAndUploadsAPassportWithASelfie() {
        accountOf("10000002").apply {
            gender = "MALE"; birthday = adultBirthDate; city = 2; kycVerificationStatus = "REJECTED"
            rejectedDocuments += buildJsonObject { put("documentType", "PASSPORT"); put("note", "The photo is blurred") }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = openEntry(R.string.text_verify_account, "10000002", "Other-456")
        val screen = { account().window.decorView }
        assertTrue(waitFor { screen().findViewById<TextView>(R.id.textViewError)?.text?.contains("The photo is blurred") == true })

        screen().findViewById<View>(R.id.cardViewDocumentType).performClick()
        pickOption<ChooseOptionBottomSheetFragment>(MyAccountActivity::class.java, activity.getString(R.string.text_passport))
        assertTrue(waitFor { screen().findViewById<View>(R.id.buttonChooseFile).isEnabled })
        screen().findViewById<View>(R.id.buttonChooseFile).performClick()
        pickOption<ChooseOptionBottomSheetFragment>(MyAccountActivity::class.java, activity.getString(R.string.text_gallery))
        answerWithImage()
        // The selfie is taken with the camera.
        screen().findViewById<View>(R.id.buttonChooseFile3).performClick()
        answerWithImage()

        val upload = screen().findViewById<View>(R.id.buttonUpload)
        assertTrue(waitFor { upload.isEnabled })
        upload.performClick()
        assertTrue(waitFor { accountOf("10000002").kycVerificationStatus == "PENDING" })
        assertEquals("PASSPORT", accountOf("10000002").documentType)
        assertEquals(activity.getString(R.string.text_pending), screen().findViewById<TextView>(R.id.textViewVerificationStatus).text.toString())
    }

    @Test
    fun deletingTheAccountAsksForTheWordDeleteAndSignsOut() {
        openEntry(R.string.text_delete_account)
        val store = account().dataStoreManager
        val step = { account().findViewById<View>(R.id.buttonChooseFile2) }
        assertTrue(waitFor { step()?.isShown == true })
        step().performClick()
        val input = { account().findViewById<ComposeView>(R.id.composeViewDeleteInput) }
        val confirm = { account().findViewById<View>(R.id.buttonConfirm) }
        assertTrue(waitFor { input()?.values()?.size == 1 })
        // Only the word itself enables Confirm, whatever its case and the spaces around it.
        input().fill(0, "deletes")
        assertFalse(waitFor(timeoutMs = 500) { confirm().isEnabled })
        input().fill(0, " Delete ")
        assertTrue(waitFor { confirm().isEnabled })
        confirm().performClick()

        assertTrue(waitFor { step()?.isShown == true && input() == null })
        step().performClick()
        assertTrue(waitForStart(MainActivity::class.java))
        assertTrue(waitFor { !background { store.isLoggedIn() } })
    }
}

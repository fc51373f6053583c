/*
 * Runs the account-verification screen. The user picks a document type, attaches up to three
 * images (front, back, selfie) from the gallery or camera, and uploads them through
 * VerifyAccountViewModel. The fragment keeps no image state beyond latestTemporaryUri and
 * pendingCameraAction. Every picker or camera callback sends the returned Uri to the view-model
 * setter that matches the currently selected DocumentType, and LiveData observers redraw the cards
 * and recompute whether upload is enabled. On bind, the stored user's KYC status picks the screen
 * state, and after a successful upload that stored status is rewritten to "PENDING".
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.verify

import com.zensazo.etopaz.common.base.BaseFragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.DocumentType
import com.zensazo.etopaz.common.enums.ProfileVerificationStatus
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.getTempFileUri
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.databinding.FragmentVerifyAccountBinding
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects dataStoreModel before the fragment is used. BaseFragment, named in the annotation,
 * declares the onInflate, onBind, setListeners and observeValues hooks that this class fills in.
 */
@AndroidEntryPoint(BaseFragment::class)
class VerifyAccountFragment :
    Hilt_VerifyAccountFragment<FragmentVerifyAccountBinding>() {

    /**
     * Scoped to this fragment, so the selected type, every chosen image Uri and the upload flags
     * live here rather than in the fragment's own fields.
     */
    val viewModel: VerifyAccountViewModel by viewModels()

    /**
     * Read on bind to pick the screen state, and written after a successful upload to store the
     * new status.
     */
    @Inject
    lateinit var dataStoreModel: DataStoreManager

    /**
     * Passed to BaseFragment, which uses it to create the view binding.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerifyAccountBinding
        get() = FragmentVerifyAccountBinding::inflate

    /**
     * Returns a lambda that receives the binding; the status lookup is suspending, so the work
     * runs inside a coroutine.
     */
    override val onBind: (FragmentVerifyAccountBinding) -> Unit
        get() {
            return {
                // Tied to the view lifecycle, so this coroutine and its delay are cancelled when
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // When no user record is stored, the whole block is skipped and the status UI
                    // is never configured.
                    dataStoreModel.userData()?.let { userData ->
                        if (userData.kycVerificationStatus == "REJECTED") viewModel.getRejectedReason()

                        // The 500 ms pause runs for every status, not only REJECTED. rejectReasons
                        // is then read once, by value, further down; it is not observed here.
                        delay(500)
                        // Example: "VERIFIED" maps to VERIFIED, while any string outside the three
                        // listed, such as "UNKNOWN", falls to NOT_VERIFIED.
                        val status = when (userData.kycVerificationStatus) {
                            "PENDING" -> ProfileVerificationStatus.PENDING
                            "VERIFIED" -> ProfileVerificationStatus.VERIFIED
                            "REJECTED" -> ProfileVerificationStatus.REJECTED
                            else -> ProfileVerificationStatus.NOT_VERIFIED
                        }

                        // `it` is the binding given to onBind; the user record is named userData
                        // above.
                        it.configureUIRegardingVerificationStatus(status, viewModel.rejectReasons.value)
                    }
                }
            }
        }

    /**
     * Holds the file Uri handed to the most recent camera launch. The TakePicture contract returns
     * only a success flag, so every camera callback reads the image location back from here.
     */
    var latestTemporaryUri: Uri? = null

    /**
     * Holds the capture to run once the permission dialog answers; it is set only when the camera
     * permission was missing.
     */
    var pendingCameraAction: (() -> Unit)? = null

    /**
     * The result arrives after the system permission dialog. A grant replays the stored capture,
     * and a denial opens this app's settings page.
     */
    val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) pendingCameraAction?.invoke() else navigateToAppSettings()
            // Cleared on both outcomes, so a later grant cannot replay an old capture.
            pendingCameraAction = null
        }

    /**
     * Gallery result for the first card. A cancelled picker returns null and is ignored.
     */
    val pickPhoto =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            val fileUri = uri ?: return@registerForActivityResult
            // The same Uri goes to a different setter for each type. If no type is selected, the
            // image is dropped.
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> viewModel.onPersonalIdFrontPhotoSelected(fileUri)
                DocumentType.DRIVING_LICENCE -> viewModel.onDrivingLicensePhotoSelected(fileUri)
                DocumentType.PASSPORT -> viewModel.onPassportPhotoSelected(fileUri)
                else -> {}
            }
        }

    /**
     * Gallery result for the second card, which only PERSONAL_ID uses; for any other type the Uri
     * is dropped.
     */
    val pickPhotoForIDCardBack =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            val fileUri = uri ?: return@registerForActivityResult
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> viewModel.onPersonalIdBackPhotoSelected(fileUri)
                else -> {}
            }
        }
    /**
     * Camera result for the first card. The camera writes into latestTemporaryUri. When isSuccess
     * is false, for example on cancel, nothing is stored, but latestTemporaryUri keeps its value.
     */
    val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            val fileUri = latestTemporaryUri ?: return@registerForActivityResult
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> if (isSuccess) viewModel.onPersonalIdFrontPhotoSelected(
                    fileUri
                )
                DocumentType.DRIVING_LICENCE -> if (isSuccess) viewModel.onDrivingLicensePhotoSelected(
                    fileUri
                )
                DocumentType.PASSPORT -> if (isSuccess) viewModel.onPassportPhotoSelected(fileUri)
                else -> {}
            }
        }
    /**
     * Camera result for the ID card back; it has an effect only while PERSONAL_ID is selected.
     */
    val takePictureForIDCardBack =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            val fileUri = latestTemporaryUri ?: return@registerForActivityResult
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> if (isSuccess) viewModel.onPersonalIdBackPhotoSelected(fileUri)
                else -> {}
            }
        }
    /**
     * Camera result for the third (selfie) card, routed by type like the first card.
     */
    val takeSelfie =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            val fileUri = latestTemporaryUri ?: return@registerForActivityResult
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> if (isSuccess) viewModel.onPersonalIdSelfiePhotoSelected(
                    fileUri
                )
                DocumentType.DRIVING_LICENCE -> if (isSuccess) viewModel.onDrivingLicenseSelfiePhotoSelected(
                    fileUri
                )
                DocumentType.PASSPORT -> if (isSuccess) viewModel.onPassportSelfiePhotoSelected(
                    fileUri
                )
                else -> {}
            }
        }

    /**
     * Gallery result for the selfie card; it is launched only from index 2 of the gallery option
     * below.
     */
    val pickSelfie =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            val fileUri = uri ?: return@registerForActivityResult
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> viewModel.onPersonalIdSelfiePhotoSelected(fileUri)
                DocumentType.DRIVING_LICENCE -> viewModel.onDrivingLicenseSelfiePhotoSelected(
                    fileUri
                )
                DocumentType.PASSPORT -> viewModel.onPassportSelfiePhotoSelected(fileUri)
                else -> {}
            }
        }

    /**
     * Sets the click handling for the type chooser, the three attach buttons, the three delete
     * icons and the upload button.
     */
    override fun FragmentVerifyAccountBinding.setListeners() {
        // Opens the shared option bottom sheet with one row per document type plus a Close row.
        cardViewDocumentType.setOnClickListener {
            val documentTypeTitles = listOf(
                R.string.text_id_card to DocumentType.PERSONAL_ID,
                R.string.text_tsp_pr to DocumentType.DRIVING_LICENCE,
                R.string.text_passport to DocumentType.PASSPORT
            )

            // Example: the three type rows plus Close give four buttons. Tapping "Passport" calls
            // onDocumentTypeSelected(PASSPORT) and then pops the sheet off the back stack.
            val buttons = documentTypeTitles.map { (titleRes, type) ->
                BottomSheetButtonState(
                    text = getString(titleRes),
                    onClick = { sheet ->
                        viewModel.onDocumentTypeSelected(type)
                        sheet.findNavController().popBackStack()
                    }
                )
            } + BottomSheetButtonState(
                text = getString(R.string.text_close),
                onClick = { sheet ->
                    sheet.findNavController().popBackStack()
                }
            )

            // The selected type's ordinal is passed as the selected index, or -1 when no type has
            // been chosen yet.
            findNavController().safeNavigate(
                VerifyAccountFragmentDirections.actionVerifyAccountFragmentToChooseOptionBottomSheetFragment(
                    options = buttons.toTypedArray(),
                    selectedOptionIndex = viewModel.selectedDocumentType.value?.ordinal ?: -1
                )
            )
        }
        // The index ties each button to its card and launcher: 0 is the front or main image, 1 is
        // the ID back and 2 is the selfie.
        listOf(buttonChooseFile, buttonChooseFile2, buttonChooseFile3).forEachIndexed { index, button ->
            button.setOnClickListener {
                // The selfie card goes straight to the camera
                if (index == 2) checkCameraPermissionAndTakePicture(index)
                else findNavController().safeNavigate(
                    VerifyAccountFragmentDirections.actionVerifyAccountFragmentToChooseOptionBottomSheetFragment(
                        options = arrayOf(
                            BottomSheetButtonState(
                                text = getString(R.string.text_gallery),
                                onClick = { sheet ->
                                    when (index) {
                                        0 -> pickPhoto.launch("image/*")
                                        1 -> pickPhotoForIDCardBack.launch("image/*")
                                        2 -> pickSelfie.launch("image/*")
                                    }
                                    sheet.findNavController().popBackStack()
                                }
                            ),
                            BottomSheetButtonState(
                                text = getString(R.string.text_camera),
                                onClick = { sheet ->
                                    checkCameraPermissionAndTakePicture(index)
                                    sheet.findNavController().popBackStack()
                                }
                            ),
                            BottomSheetButtonState(
                                text = getString(R.string.text_close),
                                onClick = { sheet ->
                                    sheet.findNavController().popBackStack()
                                }
                            )
                        ),
                        selectedOptionIndex = -1
                    )
                )
            }
        }
        // Passing null clears the first card's image for the current type. The photo observers
        // then see null and disable upload.
        imageViewDeleteFile.setOnClickListener {
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> viewModel.onPersonalIdFrontPhotoSelected(null)
                DocumentType.PASSPORT -> viewModel.onPassportPhotoSelected(null)
                DocumentType.DRIVING_LICENCE -> viewModel.onDrivingLicensePhotoSelected(null)
                else -> {}
            }
        }
        // Always clears the personal ID back photo, whatever type is selected.
        imageViewDeleteFile2.setOnClickListener { viewModel.onPersonalIdBackPhotoSelected(null) }
        // Clears the selfie image of the currently selected type.
        imageViewDeleteFile3.setOnClickListener {
            when (viewModel.selectedDocumentType.value) {
                DocumentType.PERSONAL_ID -> viewModel.onPersonalIdSelfiePhotoSelected(null)
                DocumentType.PASSPORT -> viewModel.onPassportSelfiePhotoSelected(null)
                DocumentType.DRIVING_LICENCE -> viewModel.onDrivingLicenseSelfiePhotoSelected(null)
                else -> {}
            }
        }

        // Starts the upload and switches the UI to the pending state at once, without waiting for
        // isSuccessful.
        buttonUpload.setOnClickListener {
            viewModel.uploadDocuments()
            configureUIForPending()
        }
    }

    /**
     * Captures at once when the camera permission is already granted. Otherwise the capture is
     * stashed in pendingCameraAction and the permission request is launched.
     */
    fun checkCameraPermissionAndTakePicture(index: Int) {
        val isCameraGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (isCameraGranted) {
            takePicture(index)
        } else {
            pendingCameraAction = { takePicture(index) }
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Each call gets a fresh temporary file Uri and records it before launching, so the callback
     * knows where the image was written. An index outside 0..2 records the Uri but launches
     * nothing.
     */
    fun takePicture(index: Int) {
        val fileUri = requireActivity().getTempFileUri()
        latestTemporaryUri = fileUri
        when (index) {
            0 -> takePicture.launch(fileUri)
            1 -> takePictureForIDCardBack.launch(fileUri)
            2 -> takeSelfie.launch(fileUri)
        }
    }

    /**
     * Opens the system details page for this app, using a "package" scheme Uri built from its
     * package name, so the user can grant the camera permission there.
     */
    fun navigateToAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Wires the LiveData observers to the views; all of them use viewLifecycleOwner, so they stop
     * when the view is destroyed.
     */
    override fun FragmentVerifyAccountBinding.observeValues() {
        // Fires when the type changes. It re-applies the layout and reads the current photo values
        // for the new type, so switching back to a type shows the photos already chosen for it.
        viewModel.selectedDocumentType.observe(viewLifecycleOwner) { type ->
            buttonChooseFile.isEnabled = type != null
            textViewDocumentType.setTextColor(
                requireContext().getThemedColor(
                    R.attr.colorNeutral975AndNeutral1
                )
            )
            // The second card is shown only for PERSONAL_ID. The selfie card and its content are
            // shown for any selected type.
            cardViewChooseFile2.isVisibleOrGone(type == DocumentType.PERSONAL_ID)

            cardViewChooseFile3.isVisibleOrGone(type != null)

            groupUploadFile2Content.isVisibleOrGone(type == DocumentType.PERSONAL_ID)
            groupUploadFile3Content.isVisibleOrGone(type != null)

            when (type) {
                DocumentType.PERSONAL_ID -> {
                    textViewDocumentType.text = getString(R.string.text_id_card)
                    textViewFirstSelectDocumentType.text =
                        getString(R.string.text_upload_front_side_id_card)
                    textViewFirstSelectDocumentType2.text =
                        getString(R.string.text_upload_back_side_id_card)
                    textViewFirstSelectDocumentType3.text =
                        getString(R.string.text_upload_selfie_id_card)
                    configureFirstCardUIRegardingImageUri(
                        viewModel.personalIdFrontPhoto.value
                    )
                    configureSecondCardUIRegardingImageUri(
                        viewModel.personalIdBackPhoto.value
                    )
                    configureSelfieCardUIRegardingImageUri(
                        viewModel.personalIdSelfiePhoto.value
                    )
                    // For an ID card, upload needs all three images; the other types need two.
                    buttonUpload.isEnabled = viewModel.personalIdBackPhoto.value != null &&
                            viewModel.personalIdFrontPhoto.value != null &&
                            viewModel.personalIdSelfiePhoto.value != null
                }

                DocumentType.DRIVING_LICENCE -> {
                    textViewDocumentType.text = getString(R.string.text_tsp_pr)
                    textViewFirstSelectDocumentType.text =
                        getString(R.string.text_upload_front_side_driving_licence)
                    textViewFirstSelectDocumentType3.text =
                        getString(R.string.text_upload_selfie_driving_licence)
                    configureFirstCardUIRegardingImageUri(
                        viewModel.drivingLicensePhoto.value
                    )
                    configureSelfieCardUIRegardingImageUri(
                        viewModel.drivingLicenseSelfiePhoto.value
                    )
                    // The second card belongs only to PERSONAL_ID, so its delete icon is hidden
                    // for the other types.
                    imageViewDeleteFile2.isGone()
                    buttonUpload.isEnabled = viewModel.drivingLicensePhoto.value != null &&
                            viewModel.drivingLicenseSelfiePhoto.value != null
                }

                DocumentType.PASSPORT -> {
                    textViewDocumentType.text = getString(R.string.text_passport)
                    textViewFirstSelectDocumentType.text =
                        getString(R.string.text_upload_passport)
                    textViewFirstSelectDocumentType3.text =
                        getString(R.string.text_upload_selfie_passport)
                    configureFirstCardUIRegardingImageUri(
                        viewModel.passportPhoto.value
                    )
                    configureSelfieCardUIRegardingImageUri(
                        viewModel.passportSelfiePhoto.value
                    )
                    imageViewDeleteFile2.isGone()
                    buttonUpload.isEnabled = viewModel.passportPhoto.value != null &&
                            viewModel.passportSelfiePhoto.value != null
                }

                else -> {}
            }
        }

        // Each photo observer redraws its card and recomputes upload enablement from its new value
        // and the current values of its siblings. Example: a front image set while back or selfie
        // is still null leaves upload disabled.
        viewModel.personalIdFrontPhoto.observe(viewLifecycleOwner) { uri ->
            configureFirstCardUIRegardingImageUri(uri)
            buttonUpload.isEnabled = uri != null &&
                    viewModel.personalIdBackPhoto.value != null &&
                    viewModel.personalIdSelfiePhoto.value != null
        }

        viewModel.personalIdBackPhoto.observe(viewLifecycleOwner) { uri ->
            configureSecondCardUIRegardingImageUri(uri)
            buttonUpload.isEnabled = uri != null &&
                    viewModel.personalIdFrontPhoto.value != null &&
                    viewModel.personalIdSelfiePhoto.value != null
        }

        viewModel.personalIdSelfiePhoto.observe(viewLifecycleOwner) { uri ->
            configureSelfieCardUIRegardingImageUri(uri)
            buttonUpload.isEnabled = uri != null &&
                    viewModel.personalIdFrontPhoto.value != null &&
                    viewModel.personalIdBackPhoto.value != null
        }

        // The driving-licence pair needs both the document image and the selfie before upload is
        // enabled.
        viewModel.drivingLicensePhoto.observe(viewLifecycleOwner) {
            configureFirstCardUIRegardingImageUri(it)
            buttonUpload.isEnabled = it != null &&
                    viewModel.drivingLicenseSelfiePhoto.value != null
        }

        viewModel.drivingLicenseSelfiePhoto.observe(viewLifecycleOwner) {
            configureSelfieCardUIRegardingImageUri(it)
            buttonUpload.isEnabled = it != null &&
                    viewModel.drivingLicensePhoto.value != null
        }

        // Same rule as the driving licence, applied to the passport image and passport selfie.
        viewModel.passportPhoto.observe(viewLifecycleOwner) {
            configureFirstCardUIRegardingImageUri(it)
            buttonUpload.isEnabled = it != null &&
                    viewModel.passportSelfiePhoto.value != null
        }

        viewModel.passportSelfiePhoto.observe(viewLifecycleOwner) {
            configureSelfieCardUIRegardingImageUri(it)
            buttonUpload.isEnabled = it != null &&
                    viewModel.passportPhoto.value != null
        }

        // Several observers write buttonUpload.isEnabled, and whichever runs last wins. While
        // loading, the button label is cleared and the progress bar is shown in its place.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            buttonUpload.isEnabled = isLoading.not()
            buttonUpload.text = if (isLoading) "" else getString(R.string.action_upload)
            progressBar.isVisibleOrGone(isLoading)
        }

        // Reacts only to true; false or null leaves the screen unchanged.
        viewModel.isSuccessful.observe(viewLifecycleOwner) { isSuccessful ->
            if (isSuccessful == true) {
                SnackbarHandler.showSnackbar(
                    SnackbarData(
                        message = getString(R.string.text_upload_success),
                        isSuccess = true
                    )
                )
                // Launched in the view scope, so leaving the screen before the delay ends also
                // skips the status write.
                viewLifecycleOwner.lifecycleScope.launch {
                    buttonUpload.isGone()
                    // Waits for the short snackbar duration plus 300 ms before changing the stored
                    // record.
                    delay(SnackbarDuration.SHORT.duration + 300)
                    // Stores a copy of the user record with its status set to "PENDING", so the
                    // next bind maps it to ProfileVerificationStatus.PENDING.
                    dataStoreModel.userData()?.let { it1 ->
                        dataStoreModel.setUserData(
                            it1.copy(
                                kycVerificationStatus = "PENDING"
                            )
                        )
                    }
                }
            }
        }
    }
}

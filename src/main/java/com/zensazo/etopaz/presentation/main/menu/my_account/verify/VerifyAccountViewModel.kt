/*
 * Collects identity-verification photos for one chosen document type and uploads them as one
 * multipart request. It also exposes the signed-in user's verification status and the reasons a
 * past submission was rejected. The screen first picks a document type and photo URIs through the
 * selection methods. Then `uploadDocuments()` reads them back and builds an ordered list of form
 * parts, one indexed group per photo. Progress and outcome return through `isLoading` and
 * `isSuccessful`, which are set from the use case callbacks.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.verify

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.enums.DocumentType
import com.zensazo.etopaz.common.enums.SideType
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.compressImage
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.domain.use_case.menu.my_account.verification.GetRejectedReasonUseCase
import com.zensazo.etopaz.domain.use_case.menu.my_account.verification.UploadDocumentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

@HiltViewModel
class VerifyAccountViewModel @Inject constructor(
    private val application: Application,
    private val uploadDocumentUseCase: UploadDocumentUseCase,
    private val getRejectedReasonUseCase: GetRejectedReasonUseCase,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    private val _userData = MutableStateFlow<UserAccountDto?>(null)
    val userData: StateFlow<UserAccountDto?> = _userData.asStateFlow()

    /**
     * Mirrors the stored user into `_userData` for the life of the ViewModel. If the upstream flow
     * throws, the error is logged and `null` is emitted once, and then collection ends.
     */
    init {
        viewModelScope.launch {
            dataStoreManager.userDataFlow
                .catch { e ->
                    Timber.e(e, "Error collecting user data")
                    emit(null)
                }
                .collect { userDto ->
                    _userData.value = userDto
                }
        }
    }

    /**
     * Derives a status string from `userData`, treating a missing user or missing status as
     * "NOT_VERIFIED". `WhileSubscribed(5000)` keeps the upstream mapping alive for five seconds
     * after the last collector leaves.
     */
    val verificationStatus: StateFlow<String> = userData
        .map { userDto ->
            userDto?.kycVerificationStatus ?: "NOT_VERIFIED"
        }
        .catch { e ->
            Timber.e(e, "Error collecting verification status")
            emit("NOT_VERIFIED")
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = "NOT_VERIFIED"
        )

    /**
     * Decides which set of photo URIs `uploadDocuments()` reads. Until it is set, the upload does
     * nothing.
     */
    private val _selectedDocumentType = MutableLiveData<DocumentType>()
    val selectedDocumentType: LiveData<DocumentType> = _selectedDocumentType

    /**
     * Each document type has its own photo slots, so switching type does not clear photos already
     * picked for another type.
     */
    private val _passportPhoto = MutableLiveData<Uri?>()
    val passportPhoto: LiveData<Uri?> = _passportPhoto

    private val _passportSelfiePhoto = MutableLiveData<Uri?>()
    val passportSelfiePhoto: LiveData<Uri?> = _passportSelfiePhoto

    private val _drivingLicensePhoto = MutableLiveData<Uri?>()
    val drivingLicensePhoto: LiveData<Uri?> = _drivingLicensePhoto

    private val _drivingLicenseSelfiePhoto = MutableLiveData<Uri?>()
    val drivingLicenseSelfiePhoto: LiveData<Uri?> = _drivingLicenseSelfiePhoto

    private val _personalIdFrontPhoto = MutableLiveData<Uri?>()
    val personalIdFrontPhoto: LiveData<Uri?> = _personalIdFrontPhoto

    private val _personalIdBackPhoto = MutableLiveData<Uri?>()
    val personalIdBackPhoto: LiveData<Uri?> = _personalIdBackPhoto

    private val _personalIdSelfiePhoto = MutableLiveData<Uri?>()
    val personalIdSelfiePhoto: LiveData<Uri?> = _personalIdSelfiePhoto

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Set to true by the upload's success callback and false by its error callback.
     */
    private val _isSuccessful = SingleLiveEvent<Boolean?>()
    val isSuccessful: LiveData<Boolean?> = _isSuccessful

    /**
     * Holds rejection notes joined by newlines, or null when the use case returns a null list.
     */
    private val _rejectReasons = SingleLiveEvent<String?>()
    val rejectReasons: LiveData<String?> = _rejectReasons


    fun onDocumentTypeSelected(type: DocumentType) {
        _selectedDocumentType.value = type
    }

    fun onPassportPhotoSelected(uri: Uri?) {
        _passportPhoto.value = uri
    }

    fun onPassportSelfiePhotoSelected(uri: Uri?) {
        _passportSelfiePhoto.value = uri
    }

    fun onDrivingLicensePhotoSelected(uri: Uri?) {
        _drivingLicensePhoto.value = uri
    }

    fun onDrivingLicenseSelfiePhotoSelected(uri: Uri?) {
        _drivingLicenseSelfiePhoto.value = uri
    }

    fun onPersonalIdFrontPhotoSelected(uri: Uri?) {
        _personalIdFrontPhoto.value = uri
    }

    fun onPersonalIdBackPhotoSelected(uri: Uri?) {
        _personalIdBackPhoto.value = uri
    }

    fun onPersonalIdSelfiePhotoSelected(uri: Uri?) {
        _personalIdSelfiePhoto.value = uri
    }

    /**
     * A rejection with no note becomes an empty line. For example, notes "blurry" and null give
     * "blurry\n".
     */
    fun getRejectedReason() {
        getRejectedReasonUseCase(
            coroutineScope = viewModelScope,
            params = Unit,
            onSuccess = { rejectedReason ->
                _rejectReasons.value = rejectedReason?.joinToString(separator = "\n") { it.note.orEmpty() }
            }
        )
    }

    /**
     * Starts an upload only when both the main photo and the selfie for the selected type are
     * present; otherwise it returns without any feedback. Only the personal ID passes a back
     * photo, and that photo may be null.
     */
    fun uploadDocuments() {
        when (selectedDocumentType.value) {
            DocumentType.PERSONAL_ID -> {
                val front = personalIdFrontPhoto.value
                val selfie = personalIdSelfiePhoto.value
                val back = personalIdBackPhoto.value

                if (front != null && selfie != null) {
                    uploadDocuments(DocumentType.PERSONAL_ID, front, selfie, back)
                }
            }

            DocumentType.DRIVING_LICENCE -> {
                val front = drivingLicensePhoto.value
                val selfie = drivingLicenseSelfiePhoto.value

                if (front != null && selfie != null) {
                    uploadDocuments(DocumentType.DRIVING_LICENCE, front, selfie, null)
                }
            }

            DocumentType.PASSPORT -> {
                val front = passportPhoto.value
                val selfie = passportSelfiePhoto.value

                if (front != null && selfie != null) {
                    uploadDocuments(DocumentType.PASSPORT, front, selfie, null)
                }
            }

            null -> return
        }
    }

    /**
     * Parts go in a fixed order: the `documentType` field first, then one indexed group per photo
     * in the order front, back, selfie. For a personal ID with a back photo the indices are 0
     * FRONT, 1 BACK, 2 SELFIE. Without a back photo they are 0 FRONT, 1 SELFIE.
     */
    private fun uploadDocuments(documentType: DocumentType, firstUri: Uri, selfieUri: Uri, secondUri: Uri?) {
        val imageParts = mutableListOf<MultipartBody.Part>()

        val typeMultiPart = MultipartBody.Part.createFormData("documentType", documentType.value)
        imageParts.add(typeMultiPart)

        // Post-increment hands the current slot to each call and advances it, so the indices stay
        // consecutive whether or not a back photo exists.
        var index = 0

        addDocumentParts(imageParts, index++, firstUri, SideType.FRONT.value)

        secondUri?.let {
            addDocumentParts(imageParts, index++, it, SideType.BACK.value)
        }

        // The selfie is always last, so the index is not advanced after it.
        addDocumentParts(imageParts, index, selfieUri, SideType.SELFIE.value)

        // `onStart` and `onComplete` bracket the request to drive `isLoading`. The outcome is
        // reported separately through `isSuccessful`.
        uploadDocumentUseCase.invoke(
            coroutineScope = viewModelScope,
            params = UploadDocumentUseCase.Params(documentType, imageParts),
            onStart = {
                _isLoading.value = true
            },
            onComplete = {
                _isLoading.value = false
            },
            onSuccess = {
                _isSuccessful.value = true
            },
            onError = {
                _isSuccessful.value = false
                Timber.tag("UploadDocumentUseCase").e(it)
            }
        )
    }

    /**
     * Appends up to two parts under one index: the compressed image file, and its side type.
     */
    private fun addDocumentParts(
        imageParts: MutableList<MultipartBody.Part>,
        index: Int,
        uri: Uri,
        sideType: String
    ) {
        // If the URI cannot be opened, the failure is logged and no file part is added for this
        // index.
        val inputStream = try {
            application.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            Timber.e(e, "Unable to open image stream")
            null
        }
        // Falls back to "image/jpeg" when the resolver reports no type. The file name always uses
        // a ".jpg" extension and the current time in milliseconds.
        val mimeType = application.contentResolver.getType(uri) ?: "image/jpeg"
        // `use` closes the stream after `compressImage` reads it. Null means the stream could not
        // be opened.
        val compressedBytes = inputStream?.use { compressImage(it) }
        val requestBody = compressedBytes?.toRequestBody(mimeType.toMediaTypeOrNull())

        requestBody?.let {
            val part = MultipartBody.Part.createFormData(
                "documents[${index}].file",
                "${System.currentTimeMillis()}.jpg",
                it
            )
            imageParts.add(part)
        }

        // The side type part is added even when no file part was added above, so the index still
        // appears in the request.
        val sideTypeMultiPart = MultipartBody.Part.createFormData("documents[${index}].sideType", sideType)
        imageParts.add(sideTypeMultiPart)
    }
}

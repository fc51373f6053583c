/*
 * Extension functions on the verify-account binding set up the screen for a verification status
 * and for each chosen document image. configureUIRegardingVerificationStatus maps a status to one
 * of four configure functions. Three of them use scrollAndUploadButtonVisibility to show or hide
 * the upload form, and then show or hide the status group. The three image-card functions work the
 * same way, each on its own set of views.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.verify

import android.net.Uri
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.ProfileVerificationStatus
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.databinding.FragmentVerifyAccountBinding
import timber.log.Timber

/**
 * Hides the upload form and fills the shared status group with the verified text and icon. The log
 * records the group's visibility after it is shown.
 */
fun FragmentVerifyAccountBinding.configureUIForVerified() {
    root.context.let {
        scrollAndUploadButtonVisibility(false)
        groupPendingOrVerified.isVisible()
        Timber.tag("VerifyAccount").d("configureUIForVerified:${groupPendingOrVerified.visibility} ")
        textViewVerificationStatus.text = it.getString(R.string.text_verified)
        textViewVerificationStatusDetail.text =
            it.getString(R.string.text_verification_status_verified)
        imageViewVerificationStatusIcon.setImageResource(R.drawable.ic_verified)
    }
}

fun FragmentVerifyAccountBinding.configureUIForNotVerified() {
    scrollAndUploadButtonVisibility(true)
    groupPendingOrVerified.isGone()
}

/**
 * Only shows the error card, so the scroll view, the upload button and the status group keep their
 * earlier visibility. A null note leaves only the base message, while a note such as "Blurry" is
 * added on a new line.
 */
fun FragmentVerifyAccountBinding.configureUIForFailed(rejectNote: String?) {
    cardViewError.isVisible()
    textViewError.text = root.context.getString(R.string.error_documents_not_verified_please_try_again) + (rejectNote?.let { "\n" + it } ?: "")
}

fun FragmentVerifyAccountBinding.configureUIForPending() {
    root.context.let {
        scrollAndUploadButtonVisibility(false)
        groupPendingOrVerified.isVisible()
        textViewVerificationStatus.text = it.getString(R.string.text_pending)
        textViewVerificationStatusDetail.text = it.getString(R.string.text_verification_status_pending)
        imageViewVerificationStatusIcon.setImageResource(R.drawable.ic_pending)
    }
}

/**
 * One flag controls both views, so the form and its upload button are always shown or hidden
 * together.
 */
fun FragmentVerifyAccountBinding.scrollAndUploadButtonVisibility(isVisible: Boolean) {
    scrollView.isVisibleOrGone(isVisible)
    buttonUpload.isVisibleOrGone(isVisible)
}

fun FragmentVerifyAccountBinding.configureUIRegardingVerificationStatus(
    status: ProfileVerificationStatus,
    rejectNote:String?
) {
    when (status) {
        ProfileVerificationStatus.PENDING -> {
            configureUIForPending()
        }
        ProfileVerificationStatus.VERIFIED -> {
            configureUIForVerified()
        }
        ProfileVerificationStatus.NOT_VERIFIED -> {
            configureUIForNotVerified()
        }
        ProfileVerificationStatus.REJECTED -> {
            configureUIForFailed(rejectNote)
        }
    }
}

/**
 * A null URI hides the preview and the delete icon and shows the upload prompt. The image is set
 * only for a non-null URI, so an earlier preview stays on the hidden view.
 */
fun FragmentVerifyAccountBinding.configureFirstCardUIRegardingImageUri(imageUri: Uri?) {
    imageViewChosenFile.isVisibleOrGone(imageUri != null)
    imageViewDeleteFile.isVisibleOrGone(imageUri != null)
    groupUploadFile1Content.isVisibleOrGone(imageUri == null)
    if(imageUri!=null){
        imageViewChosenFile.setImageURI(imageUri)
    }
}

fun FragmentVerifyAccountBinding.configureSecondCardUIRegardingImageUri(imageUri: Uri?) {
    imageViewChosenFile2.isVisibleOrGone(imageUri != null)
    imageViewDeleteFile2.isVisibleOrGone(imageUri != null)
    groupUploadFile2Content.isVisibleOrGone(imageUri == null)
    if(imageUri!=null){
        imageViewChosenFile2.setImageURI(imageUri)
    }
}

fun FragmentVerifyAccountBinding.configureSelfieCardUIRegardingImageUri(imageUri: Uri?) {
    imageViewChosenFile3.isVisibleOrGone(imageUri != null)
    imageViewDeleteFile3.isVisibleOrGone(imageUri != null)
    groupUploadFile3Content.isVisibleOrGone(imageUri == null)
    if(imageUri!=null){
        imageViewChosenFile3.setImageURI(imageUri)
    }
}

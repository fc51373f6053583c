/*
 * Connects the fragment_verify_account layout to typed view references, so callers reach its
 * widgets through fields instead of repeated id lookups. Control runs from inflate, which builds
 * the view tree and optionally attaches it, into bind, which resolves 34 required descendants by
 * id and hands them, with the root, to the constructor. bind stops at the first id it cannot find
 * and throws, so a binding that bind returns has every field set. The object keeps only final view
 * references and no other state.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentVerifyAccountBinding implements ViewBinding {
  /**
   * The top view of the layout, the same object passed to bind; bind casts it to ConstraintLayout,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The choose-file button, choose-file card, upload group, chosen-file, delete and upload images,
   * and first-select text fields come in three parallel sets, with no suffix on the first and 2
   * and 3 on the others; each set is looked up and stored the same way.
   */
  @NonNull
  public final MaterialButton buttonChooseFile;

  @NonNull
  public final MaterialButton buttonChooseFile2;

  @NonNull
  public final MaterialButton buttonChooseFile3;

  @NonNull
  public final MaterialButton buttonUpload;

  @NonNull
  public final MaterialCardView cardViewChooseFile;

  @NonNull
  public final MaterialCardView cardViewChooseFile2;

  @NonNull
  public final MaterialCardView cardViewChooseFile3;

  @NonNull
  public final MaterialCardView cardViewDocumentType;

  @NonNull
  public final MaterialCardView cardViewError;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so changing
   * this field's visibility shows or hides several widgets at once.
   */
  @NonNull
  public final Group groupPendingOrVerified;

  @NonNull
  public final Group groupUploadFile1Content;

  @NonNull
  public final Group groupUploadFile2Content;

  @NonNull
  public final Group groupUploadFile3Content;

  @NonNull
  public final ImageView imageViewChosenFile;

  @NonNull
  public final ImageView imageViewChosenFile2;

  @NonNull
  public final ImageView imageViewChosenFile3;

  @NonNull
  public final ImageView imageViewDeleteFile;

  @NonNull
  public final ImageView imageViewDeleteFile2;

  @NonNull
  public final ImageView imageViewDeleteFile3;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final ImageView imageViewUploadFile;

  @NonNull
  public final ImageView imageViewUploadFile2;

  @NonNull
  public final ImageView imageViewUploadFile3;

  @NonNull
  public final ImageView imageViewVerificationStatusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDocumentType;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewFirstSelectDocumentType;

  @NonNull
  public final TextView textViewFirstSelectDocumentType2;

  @NonNull
  public final TextView textViewFirstSelectDocumentType3;

  @NonNull
  public final TextView textViewVerificationStatus;

  @NonNull
  public final TextView textViewVerificationStatusDetail;

  public FragmentVerifyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChooseFile, @NonNull MaterialButton buttonChooseFile2,
      @NonNull MaterialButton buttonChooseFile3, @NonNull MaterialButton buttonUpload,
      @NonNull MaterialCardView cardViewChooseFile, @NonNull MaterialCardView cardViewChooseFile2,
      @NonNull MaterialCardView cardViewChooseFile3, @NonNull MaterialCardView cardViewDocumentType,
      @NonNull MaterialCardView cardViewError, @NonNull Group groupPendingOrVerified,
      @NonNull Group groupUploadFile1Content, @NonNull Group groupUploadFile2Content,
      @NonNull Group groupUploadFile3Content, @NonNull ImageView imageViewChosenFile,
      @NonNull ImageView imageViewChosenFile2, @NonNull ImageView imageViewChosenFile3,
      @NonNull ImageView imageViewDeleteFile, @NonNull ImageView imageViewDeleteFile2,
      @NonNull ImageView imageViewDeleteFile3, @NonNull ImageView imageViewError,
      @NonNull ImageView imageViewUploadFile, @NonNull ImageView imageViewUploadFile2,
      @NonNull ImageView imageViewUploadFile3, @NonNull ImageView imageViewVerificationStatusIcon,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDocumentType,
      @NonNull TextView textViewError, @NonNull TextView textViewFirstSelectDocumentType,
      @NonNull TextView textViewFirstSelectDocumentType2,
      @NonNull TextView textViewFirstSelectDocumentType3,
      @NonNull TextView textViewVerificationStatus,
      @NonNull TextView textViewVerificationStatusDetail) {
    this.rootView = rootView;
    this.buttonChooseFile = buttonChooseFile;
    this.buttonChooseFile2 = buttonChooseFile2;
    this.buttonChooseFile3 = buttonChooseFile3;
    this.buttonUpload = buttonUpload;
    this.cardViewChooseFile = cardViewChooseFile;
    this.cardViewChooseFile2 = cardViewChooseFile2;
    this.cardViewChooseFile3 = cardViewChooseFile3;
    this.cardViewDocumentType = cardViewDocumentType;
    this.cardViewError = cardViewError;
    this.groupPendingOrVerified = groupPendingOrVerified;
    this.groupUploadFile1Content = groupUploadFile1Content;
    this.groupUploadFile2Content = groupUploadFile2Content;
    this.groupUploadFile3Content = groupUploadFile3Content;
    this.imageViewChosenFile = imageViewChosenFile;
    this.imageViewChosenFile2 = imageViewChosenFile2;
    this.imageViewChosenFile3 = imageViewChosenFile3;
    this.imageViewDeleteFile = imageViewDeleteFile;
    this.imageViewDeleteFile2 = imageViewDeleteFile2;
    this.imageViewDeleteFile3 = imageViewDeleteFile3;
    this.imageViewError = imageViewError;
    this.imageViewUploadFile = imageViewUploadFile;
    this.imageViewUploadFile2 = imageViewUploadFile2;
    this.imageViewUploadFile3 = imageViewUploadFile3;
    this.imageViewVerificationStatusIcon = imageViewVerificationStatusIcon;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textViewDescription = textViewDescription;
    this.textViewDocumentType = textViewDocumentType;
    this.textViewError = textViewError;
    this.textViewFirstSelectDocumentType = textViewFirstSelectDocumentType;
    this.textViewFirstSelectDocumentType2 = textViewFirstSelectDocumentType2;
    this.textViewFirstSelectDocumentType3 = textViewFirstSelectDocumentType3;
    this.textViewVerificationStatus = textViewVerificationStatus;
    this.textViewVerificationStatusDetail = textViewVerificationStatusDetail;
  }

  /**
   * Returns the same ConstraintLayout that bind received, giving callers the top of the tree
   * through the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_verify_account and binds it in one step; when attachToParent is true, parent
   * must be non-null because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout's own top view; with true the
    // inflater would return parent instead, and bind would then search and cast the wrong view.
    // parent is still given so the root's layout parameters are created for that container.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    // Attaching here, after inflation, adds the view once and leaves root pointing at the layout
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Finds each required view under rootView by id, in a fixed order, and builds the binding only
   * if every lookup succeeds. On the first null it exits the labeled block with id still holding
   * that view's id and throws a NullPointerException naming it. Example: if the first three
   * buttons are found but buttonUpload is not, id holds R.id.buttonUpload at the break, the
   * message names that id, and the views after it are never searched.
   */
  @NonNull
  public static FragmentVerifyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets one break from any of the checks skip the constructor call and fall through
    // to the shared error path below the block.
    missingId: {
      // id is assigned before each lookup instead of being inlined, so the value left in it at a
      // break is the id whose lookup failed.
      id = R.id.buttonChooseFile;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches; the result is cast to the declared type, so an element of another class
      // under this id surfaces as a ClassCastException rather than a null.
      MaterialButton buttonChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFile == null) {
        break missingId;
      }

      id = R.id.buttonChooseFile2;
      MaterialButton buttonChooseFile2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFile2 == null) {
        break missingId;
      }

      id = R.id.buttonChooseFile3;
      MaterialButton buttonChooseFile3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFile3 == null) {
        break missingId;
      }

      id = R.id.buttonUpload;
      MaterialButton buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.cardViewChooseFile;
      MaterialCardView cardViewChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChooseFile == null) {
        break missingId;
      }

      id = R.id.cardViewChooseFile2;
      MaterialCardView cardViewChooseFile2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChooseFile2 == null) {
        break missingId;
      }

      id = R.id.cardViewChooseFile3;
      MaterialCardView cardViewChooseFile3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChooseFile3 == null) {
        break missingId;
      }

      id = R.id.cardViewDocumentType;
      MaterialCardView cardViewDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDocumentType == null) {
        break missingId;
      }

      id = R.id.cardViewError;
      MaterialCardView cardViewError = ViewBindings.findChildViewById(rootView, id);
      if (cardViewError == null) {
        break missingId;
      }

      // Groups are looked up like any other view, so the layout must give each group its own id
      // for bind to succeed.
      id = R.id.groupPendingOrVerified;
      Group groupPendingOrVerified = ViewBindings.findChildViewById(rootView, id);
      if (groupPendingOrVerified == null) {
        break missingId;
      }

      id = R.id.groupUploadFile1Content;
      Group groupUploadFile1Content = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadFile1Content == null) {
        break missingId;
      }

      id = R.id.groupUploadFile2Content;
      Group groupUploadFile2Content = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadFile2Content == null) {
        break missingId;
      }

      id = R.id.groupUploadFile3Content;
      Group groupUploadFile3Content = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadFile3Content == null) {
        break missingId;
      }

      id = R.id.imageViewChosenFile;
      ImageView imageViewChosenFile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChosenFile == null) {
        break missingId;
      }

      id = R.id.imageViewChosenFile2;
      ImageView imageViewChosenFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChosenFile2 == null) {
        break missingId;
      }

      id = R.id.imageViewChosenFile3;
      ImageView imageViewChosenFile3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChosenFile3 == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteFile;
      ImageView imageViewDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteFile == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteFile2;
      ImageView imageViewDeleteFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteFile2 == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteFile3;
      ImageView imageViewDeleteFile3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteFile3 == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.imageViewUploadFile;
      ImageView imageViewUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUploadFile == null) {
        break missingId;
      }

      id = R.id.imageViewUploadFile2;
      ImageView imageViewUploadFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUploadFile2 == null) {
        break missingId;
      }

      id = R.id.imageViewUploadFile3;
      ImageView imageViewUploadFile3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUploadFile3 == null) {
        break missingId;
      }

      id = R.id.imageViewVerificationStatusIcon;
      ImageView imageViewVerificationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerificationStatusIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDocumentType;
      TextView textViewDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocumentType == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewFirstSelectDocumentType;
      TextView textViewFirstSelectDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstSelectDocumentType == null) {
        break missingId;
      }

      id = R.id.textViewFirstSelectDocumentType2;
      TextView textViewFirstSelectDocumentType2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstSelectDocumentType2 == null) {
        break missingId;
      }

      id = R.id.textViewFirstSelectDocumentType3;
      TextView textViewFirstSelectDocumentType3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstSelectDocumentType3 == null) {
        break missingId;
      }

      id = R.id.textViewVerificationStatus;
      TextView textViewVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerificationStatus == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local declared above is non-null.
      id = R.id.textViewVerificationStatusDetail;
      TextView textViewVerificationStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerificationStatusDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; the arguments follow the
      // constructor's parameter order, which must be kept in step when a view is added or removed.
      return new FragmentVerifyAccountBinding((ConstraintLayout) rootView, buttonChooseFile,
          buttonChooseFile2, buttonChooseFile3, buttonUpload, cardViewChooseFile, cardViewChooseFile2,
          cardViewChooseFile3, cardViewDocumentType, cardViewError, groupPendingOrVerified,
          groupUploadFile1Content, groupUploadFile2Content, groupUploadFile3Content,
          imageViewChosenFile, imageViewChosenFile2, imageViewChosenFile3, imageViewDeleteFile,
          imageViewDeleteFile2, imageViewDeleteFile3, imageViewError, imageViewUploadFile,
          imageViewUploadFile2, imageViewUploadFile3, imageViewVerificationStatusIcon, progressBar,
          scrollView, textViewDescription, textViewDocumentType, textViewError,
          textViewFirstSelectDocumentType, textViewFirstSelectDocumentType2,
          textViewFirstSelectDocumentType3, textViewVerificationStatus,
          textViewVerificationStatusDetail);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // an id missing from the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

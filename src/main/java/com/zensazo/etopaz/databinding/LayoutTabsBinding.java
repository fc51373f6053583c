package com.zensazo.etopaz.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout layout_tabs.
 */
public final class LayoutTabsBinding implements ViewBinding {
    /**
     * The root view of the binding layout. Use getRoot() to obtain a reference to this view.
     */
    @NonNull
    public final HorizontalScrollView rootView;
    /**
     * The view with ID buttonItem1 in the binding layout.
     */
    @NonNull
    public final MaterialButton buttonItem1;
    /**
     * The view with ID buttonItem2 in the binding layout.
     */
    @NonNull
    public final MaterialButton buttonItem2;
    /**
     * The view with ID buttonItem3 in the binding layout.
     */
    @NonNull
    public final MaterialButton buttonItem3;
    /**
     * The root view of the binding layout, exposed as scrollView.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * bind passes the same object as rootView and scrollView, so both fields name one
     * HorizontalScrollView.
     */
    public LayoutTabsBinding(@NonNull HorizontalScrollView rootView, @NonNull MaterialButton buttonItem1,
            @NonNull MaterialButton buttonItem2, @NonNull MaterialButton buttonItem3,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.buttonItem1 = buttonItem1;
        this.buttonItem2 = buttonItem2;
        this.buttonItem3 = buttonItem3;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    /**
     * Only bind is offered here, so the caller supplies an already inflated layout_tabs root. The
     * three buttons are required.
     */
    @NonNull
    public static LayoutTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonItem1;
            MaterialButton buttonItem1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonItem1 == null) {
                break missingId;
            }

            id = R.id.buttonItem2;
            MaterialButton buttonItem2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonItem2 == null) {
                break missingId;
            }

            id = R.id.buttonItem3;
            MaterialButton buttonItem3 = ViewBindings.findChildViewById(rootView, id);
            if (buttonItem3 == null) {
                break missingId;
            }

            // The scroll view is the root itself, not a child, so it needs no lookup. A root of
            // another type throws ClassCastException here.
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

            return new LayoutTabsBinding((HorizontalScrollView) rootView, buttonItem1, buttonItem2, buttonItem3,
                    scrollView);
        }
        // Reached only when a button is missing. id holds that button's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

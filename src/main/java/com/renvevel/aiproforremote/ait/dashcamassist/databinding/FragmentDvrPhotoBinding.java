/*
 * Gives typed access to eight child views of the fragment_dvr_photo layout under a
 * ConstraintLayout root. Either inflate overload creates the layout and passes its root to bind,
 * and bind may also be called on a root inflated elsewhere. Lookups run in declaration order and
 * stop at the first missing id, which the thrown NullPointerException names. Otherwise all eight
 * views go to the private constructor and are stored in final fields.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

public final class FragmentDvrPhotoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * Private, so bind is the only caller and every view passed in is already known to be non-null.
   */
  private FragmentDvrPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnDownload,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llFunction, @NonNull RecyclerView photoRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.llDel = llDel;
    this.llDownload = llDownload;
    this.llFunction = llFunction;
    this.photoRecyclerView = photoRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDvrPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDvrPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, while parent, when
    // non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dvr_photo, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDvrPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit, and id is set before each lookup so
    // the error path knows which one failed.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_download;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.photo_recycler_view;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The toolbar id must resolve to an AppToolBar; since the generic lookup casts to the
      // declared type, a view of another class there throws a ClassCastException.
      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentDvrPhotoBinding((ConstraintLayout) rootView, btnDelete, btnDownload, llDel,
          llDownload, llFunction, photoRecyclerView, swipeRefresh, toolbar);
    }
    // If btn_delete and btn_download are found but ll_del is not, id holds R.id.ll_del and the
    // message names that resource; the remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

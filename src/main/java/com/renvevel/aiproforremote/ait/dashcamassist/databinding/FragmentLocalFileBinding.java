/*
 * Binds the local-file fragment layout to typed fields. inflate builds the view tree from
 * fragment_local_file, optionally adds it to a parent, and passes it to bind. bind looks up each
 * of the seven required child views by id and only then calls the private constructor, so any
 * instance it returns has every field non-null. getRoot hands back the ConstraintLayout at the top
 * of that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

public final class FragmentLocalFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppToolBar toolbar;

  private FragmentLocalFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnShare,
      @NonNull RecyclerView fileList, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llShare,
      @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.fileList = fileList;
    this.llDel = llDel;
    this.llFunction = llFunction;
    this.llShare = llShare;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree is detached and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent,
    // which is what bind needs. Attaching happens below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalFileBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // it runs only when a view is missing, with id left at that view. For example, if ll_del is
    // absent, the lookups from ll_function onward never run.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; binding any other view
      // type throws ClassCastException here.
      return new FragmentLocalFileBinding((ConstraintLayout) rootView, btnDelete, btnShare,
          fileList, llDel, llFunction, llShare, toolbar);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

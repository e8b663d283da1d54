/*
 * Gives typed access to the fragment_help layout under a LinearLayout root: a toolbar with a back
 * image button, plus seven Button and TextView pairs numbered 7 through 13. inflate creates the
 * layout, and bind resolves all sixteen IDs, returning a binding only if every one is found. The
 * first missing ID ends the lookups and is reported in a NullPointerException, so no field of a
 * returned binding is null.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar aboutToolbar;

  /**
   * Fields follow the string order of their names, so answer10 to answer13 come before answer7 to
   * answer9. The same order holds for the constructor parameters and for the lookups in bind.
   */
  @NonNull
  public final TextView answer10;

  @NonNull
  public final TextView answer11;

  @NonNull
  public final TextView answer12;

  @NonNull
  public final TextView answer13;

  @NonNull
  public final TextView answer7;

  @NonNull
  public final TextView answer8;

  @NonNull
  public final TextView answer9;

  @NonNull
  public final ImageButton helpActionbarBtnBack;

  /**
   * Each questionN Button shares its number with an answerN TextView, and this binding holds only
   * the numbers 7 to 13.
   */
  @NonNull
  public final Button question10;

  @NonNull
  public final Button question11;

  @NonNull
  public final Button question12;

  @NonNull
  public final Button question13;

  @NonNull
  public final Button question7;

  @NonNull
  public final Button question8;

  @NonNull
  public final Button question9;

  /**
   * Arguments must be passed in exactly this order. Several parameters share a type, so swapping
   * two TextViews or two Buttons still compiles but stores views in the wrong fields.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull Toolbar aboutToolbar,
      @NonNull TextView answer10, @NonNull TextView answer11, @NonNull TextView answer12,
      @NonNull TextView answer13, @NonNull TextView answer7, @NonNull TextView answer8,
      @NonNull TextView answer9, @NonNull ImageButton helpActionbarBtnBack,
      @NonNull Button question10, @NonNull Button question11, @NonNull Button question12,
      @NonNull Button question13, @NonNull Button question7, @NonNull Button question8,
      @NonNull Button question9) {
    this.rootView = rootView;
    this.aboutToolbar = aboutToolbar;
    this.answer10 = answer10;
    this.answer11 = answer11;
    this.answer12 = answer12;
    this.answer13 = answer13;
    this.answer7 = answer7;
    this.answer8 = answer8;
    this.answer9 = answer9;
    this.helpActionbarBtnBack = helpActionbarBtnBack;
    this.question10 = question10;
    this.question11 = question11;
    this.question12 = question12;
    this.question13 = question13;
    this.question7 = question7;
    this.question8 = question8;
    this.question9 = question9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because inflating with true would return the parent
    // instead of the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since addView
      // is called on the parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup and never changed after a miss, the break carries the
    // failing ID out of this block. For example, a layout lacking both answer11 and question7
    // reports answer11, since answers 10 to 13 are checked first and every later lookup is
    // skipped.
    missingId: {
      id = R.id.about_toolbar;
      Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.answer10;
      TextView answer10 = ViewBindings.findChildViewById(rootView, id);
      if (answer10 == null) {
        break missingId;
      }

      id = R.id.answer11;
      TextView answer11 = ViewBindings.findChildViewById(rootView, id);
      if (answer11 == null) {
        break missingId;
      }

      id = R.id.answer12;
      TextView answer12 = ViewBindings.findChildViewById(rootView, id);
      if (answer12 == null) {
        break missingId;
      }

      id = R.id.answer13;
      TextView answer13 = ViewBindings.findChildViewById(rootView, id);
      if (answer13 == null) {
        break missingId;
      }

      id = R.id.answer7;
      TextView answer7 = ViewBindings.findChildViewById(rootView, id);
      if (answer7 == null) {
        break missingId;
      }

      id = R.id.answer8;
      TextView answer8 = ViewBindings.findChildViewById(rootView, id);
      if (answer8 == null) {
        break missingId;
      }

      id = R.id.answer9;
      TextView answer9 = ViewBindings.findChildViewById(rootView, id);
      if (answer9 == null) {
        break missingId;
      }

      id = R.id.help_actionbar_btn_back;
      ImageButton helpActionbarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (helpActionbarBtnBack == null) {
        break missingId;
      }

      id = R.id.question10;
      Button question10 = ViewBindings.findChildViewById(rootView, id);
      if (question10 == null) {
        break missingId;
      }

      id = R.id.question11;
      Button question11 = ViewBindings.findChildViewById(rootView, id);
      if (question11 == null) {
        break missingId;
      }

      id = R.id.question12;
      Button question12 = ViewBindings.findChildViewById(rootView, id);
      if (question12 == null) {
        break missingId;
      }

      id = R.id.question13;
      Button question13 = ViewBindings.findChildViewById(rootView, id);
      if (question13 == null) {
        break missingId;
      }

      id = R.id.question7;
      Button question7 = ViewBindings.findChildViewById(rootView, id);
      if (question7 == null) {
        break missingId;
      }

      id = R.id.question8;
      Button question8 = ViewBindings.findChildViewById(rootView, id);
      if (question8 == null) {
        break missingId;
      }

      id = R.id.question9;
      Button question9 = ViewBindings.findChildViewById(rootView, id);
      if (question9 == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the layout's root is another view group.
      return new FragmentHelpBinding((LinearLayout) rootView, aboutToolbar, answer10, answer11,
          answer12, answer13, answer7, answer8, answer9, helpActionbarBtnBack, question10,
          question11, question12, question13, question7, question8, question9);
    }
    // The resource name gives the message a readable ID, such as one ending in id/answer11 in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

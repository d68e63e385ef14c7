/*
 * View binding for R.layout.dialog_logo_maker. inflate creates the layout detached, attaches it to
 * a parent on request, and passes the root to bind. bind finds each child by ID and casts it to
 * its field type, stopping with NullPointerException at the first one it cannot find. Unlike
 * ActivityMainBinding the constructor is public, so a caller already holding the views can build
 * an instance without any lookup. Every view is kept in a final field that is set once.
 */
package com.fensavia.circletext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavia.circletext.R;

/**
 * View binding for R.layout.dialog_logo_maker. bind checks all 33 public fields before the
 * constructor runs, and DorraTraDialog, its other caller, checks the same views first, so no field
 * is null once an instance exists.
 */
public final class DialogDorraTraBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as plain View, so bind accepts any class of view under R.id.header; the same holds for
   * vCircle2, viewCenterHorizontal, viewCenterVertical and viewContrast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final ImageView ivOption3;

  @NonNull
  public final ImageView ivOption4;

  @NonNull
  public final ImageView ivTextLeft;

  @NonNull
  public final ImageView ivTextRight;

  @NonNull
  public final ImageView ivTransparent;

  @NonNull
  public final RelativeLayout layout2Char;

  @NonNull
  public final RelativeLayout layout3Char;

  /**
   * The only FrameLayout field; bind's cast fails unless R.id.layout_ad is a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutAddView;

  @NonNull
  public final RelativeLayout layoutAllChar;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final RelativeLayout layoutCircleText;

  @NonNull
  public final LinearLayout layoutOption1;

  @NonNull
  public final LinearLayout layoutOption2;

  @NonNull
  public final LinearLayout layoutOption3;

  @NonNull
  public final LinearLayout layoutOption4;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View viewCenterHorizontal;

  @NonNull
  public final View viewCenterVertical;

  @NonNull
  public final View viewContrast;

  /**
   * Arguments go straight into fields in parameter order, with no null checks. Many neighbours
   * share a type, so swapping ivOption2 and ivOption3, for instance, compiles and binds each field
   * to the other's view.
   */
  public DialogDorraTraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footer,
      @NonNull View header, @NonNull ImageView ivBackground, @NonNull ImageView ivOption1,
      @NonNull ImageView ivOption2, @NonNull ImageView ivOption3, @NonNull ImageView ivOption4,
      @NonNull ImageView ivTextLeft, @NonNull ImageView ivTextRight,
      @NonNull ImageView ivTransparent, @NonNull RelativeLayout layout2Char,
      @NonNull RelativeLayout layout3Char, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutAddView, @NonNull RelativeLayout layoutAllChar,
      @NonNull RelativeLayout layoutBackground, @NonNull RelativeLayout layoutCircleText,
      @NonNull LinearLayout layoutOption1, @NonNull LinearLayout layoutOption2,
      @NonNull LinearLayout layoutOption3, @NonNull LinearLayout layoutOption4,
      @NonNull LinearLayout layoutParent, @NonNull TextView tvCenter, @NonNull TextView tvLeft,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
      @NonNull TextView tvOption4, @NonNull TextView tvRight, @NonNull View vCircle2,
      @NonNull View viewCenterHorizontal, @NonNull View viewCenterVertical,
      @NonNull View viewContrast) {
    // Every field is final and is assigned exactly once here, so the order of these assignments
    // has no effect.
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivTextLeft = ivTextLeft;
    this.ivTextRight = ivTextRight;
    this.ivTransparent = ivTransparent;
    this.layout2Char = layout2Char;
    this.layout3Char = layout3Char;
    this.layoutAd = layoutAd;
    this.layoutAddView = layoutAddView;
    this.layoutAllChar = layoutAllChar;
    this.layoutBackground = layoutBackground;
    this.layoutCircleText = layoutCircleText;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.layoutOption3 = layoutOption3;
    this.layoutOption4 = layoutOption4;
    this.layoutParent = layoutParent;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvRight = tvRight;
    this.vCircle2 = vCircle2;
    this.viewCenterHorizontal = viewCenterHorizontal;
    this.viewCenterVertical = viewCenterVertical;
    this.viewContrast = viewContrast;
  }

  /**
   * Returns the root bind cast, not any parent inflate attached it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDorraTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching, so the root stays detached
    // and the layout params on its XML element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDorraTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, which bind expects, instead of
    // parent; passing parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_logo_maker, parent, false);
    // Needs a non-null parent when true; the one-argument inflate never asks to attach, so it
    // cannot reach this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 33 IDs in the order the fields are declared. A layout lacking several of them
   * reports only the first, so fixing one can reveal the next on the following run.
   */
  @NonNull
  public static DialogDorraTraBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingName;
    // A break from any check skips the return and lands on the throw after the block, with
    // missingName still holding that check's field name.
    missingId: {
      // missingName is set before every lookup, so it always names the view currently being
      // sought.
      missingName = "footer";
      // The cast runs before the null test, so a view of the wrong class under R.id.footer throws
      // ClassCastException instead of the NullPointerException below.
      LinearLayout footer = (LinearLayout) rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      missingName = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingName = "ivBackground";
      ImageView ivBackground = (ImageView) rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      missingName = "ivOption1";
      ImageView ivOption1 = (ImageView) rootView.findViewById(R.id.iv_option_1);
      if (ivOption1 == null) {
        break missingId;
      }

      missingName = "ivOption2";
      ImageView ivOption2 = (ImageView) rootView.findViewById(R.id.iv_option_2);
      if (ivOption2 == null) {
        break missingId;
      }

      missingName = "ivOption3";
      ImageView ivOption3 = (ImageView) rootView.findViewById(R.id.iv_option_3);
      if (ivOption3 == null) {
        break missingId;
      }

      missingName = "ivOption4";
      ImageView ivOption4 = (ImageView) rootView.findViewById(R.id.iv_option_4);
      if (ivOption4 == null) {
        break missingId;
      }

      missingName = "ivTextLeft";
      ImageView ivTextLeft = (ImageView) rootView.findViewById(R.id.iv_text_left);
      if (ivTextLeft == null) {
        break missingId;
      }

      missingName = "ivTextRight";
      ImageView ivTextRight = (ImageView) rootView.findViewById(R.id.iv_text_right);
      if (ivTextRight == null) {
        break missingId;
      }

      missingName = "ivTransparent";
      ImageView ivTransparent = (ImageView) rootView.findViewById(R.id.iv_transparent);
      if (ivTransparent == null) {
        break missingId;
      }

      missingName = "layout2Char";
      RelativeLayout layout2Char = (RelativeLayout) rootView.findViewById(R.id.layout_2_char);
      if (layout2Char == null) {
        break missingId;
      }

      missingName = "layout3Char";
      RelativeLayout layout3Char = (RelativeLayout) rootView.findViewById(R.id.layout_3_char);
      if (layout3Char == null) {
        break missingId;
      }

      missingName = "layoutAd";
      FrameLayout layoutAd = (FrameLayout) rootView.findViewById(R.id.layout_ad);
      if (layoutAd == null) {
        break missingId;
      }

      missingName = "layoutAddView";
      RelativeLayout layoutAddView = (RelativeLayout) rootView.findViewById(R.id.layout_add_view);
      if (layoutAddView == null) {
        break missingId;
      }

      missingName = "layoutAllChar";
      RelativeLayout layoutAllChar = (RelativeLayout) rootView.findViewById(R.id.layout_all_char);
      if (layoutAllChar == null) {
        break missingId;
      }

      missingName = "layoutBackground";
      RelativeLayout layoutBackground = (RelativeLayout) rootView.findViewById(R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      missingName = "layoutCircleText";
      RelativeLayout layoutCircleText = (RelativeLayout) rootView.findViewById(R.id.layout_circle_text);
      if (layoutCircleText == null) {
        break missingId;
      }

      // The four layoutOption lookups are separate from the ivOption and tvOption ones, so each of
      // those twelve IDs must be present on its own.
      missingName = "layoutOption1";
      LinearLayout layoutOption1 = (LinearLayout) rootView.findViewById(R.id.layout_option_1);
      if (layoutOption1 == null) {
        break missingId;
      }

      missingName = "layoutOption2";
      LinearLayout layoutOption2 = (LinearLayout) rootView.findViewById(R.id.layout_option_2);
      if (layoutOption2 == null) {
        break missingId;
      }

      missingName = "layoutOption3";
      LinearLayout layoutOption3 = (LinearLayout) rootView.findViewById(R.id.layout_option_3);
      if (layoutOption3 == null) {
        break missingId;
      }

      missingName = "layoutOption4";
      LinearLayout layoutOption4 = (LinearLayout) rootView.findViewById(R.id.layout_option_4);
      if (layoutOption4 == null) {
        break missingId;
      }

      missingName = "layoutParent";
      // The ActivityMainBinding and DialogSetColorBinding bind methods also look up
      // R.id.layout_parent, but each searches only the rootView it is given.
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "tvCenter";
      TextView tvCenter = (TextView) rootView.findViewById(R.id.tv_center);
      if (tvCenter == null) {
        break missingId;
      }

      missingName = "tvLeft";
      TextView tvLeft = (TextView) rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingName = "tvOption1";
      TextView tvOption1 = (TextView) rootView.findViewById(R.id.tv_option_1);
      if (tvOption1 == null) {
        break missingId;
      }

      missingName = "tvOption2";
      TextView tvOption2 = (TextView) rootView.findViewById(R.id.tv_option_2);
      if (tvOption2 == null) {
        break missingId;
      }

      missingName = "tvOption3";
      TextView tvOption3 = (TextView) rootView.findViewById(R.id.tv_option_3);
      if (tvOption3 == null) {
        break missingId;
      }

      missingName = "tvOption4";
      TextView tvOption4 = (TextView) rootView.findViewById(R.id.tv_option_4);
      if (tvOption4 == null) {
        break missingId;
      }

      missingName = "tvRight";
      TextView tvRight = (TextView) rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingName = "vCircle2";
      // Fetched without a cast, so any view class under R.id.v_circle_2 passes; only a null result
      // stops bind.
      View vCircle2 = rootView.findViewById(R.id.v_circle_2);
      if (vCircle2 == null) {
        break missingId;
      }

      missingName = "viewCenterHorizontal";
      View viewCenterHorizontal = rootView.findViewById(R.id.view_center_horizontal);
      if (viewCenterHorizontal == null) {
        break missingId;
      }

      missingName = "viewCenterVertical";
      View viewCenterVertical = rootView.findViewById(R.id.view_center_vertical);
      if (viewCenterVertical == null) {
        break missingId;
      }

      missingName = "viewContrast";
      // The last of the 33 checks; reaching the return below means every field has a non-null
      // view.
      View viewContrast = rootView.findViewById(R.id.view_contrast);
      if (viewContrast == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child is found, so a root of
      // another class fails with ClassCastException rather than a missing-view message.
      return new DialogDorraTraBinding((LinearLayout) rootView, footer, header, ivBackground,
          ivOption1, ivOption2, ivOption3, ivOption4, ivTextLeft, ivTextRight, ivTransparent,
          layout2Char, layout3Char, layoutAd, layoutAddView, layoutAllChar, layoutBackground,
          layoutCircleText, layoutOption1, layoutOption2, layoutOption3, layoutOption4, layoutParent,
          tvCenter, tvLeft, tvOption1, tvOption2, tvOption3, tvOption4, tvRight, vCircle2,
          viewCenterHorizontal, viewCenterVertical, viewContrast);
    }
    // For example, a layout lacking R.id.tv_right gets past tvOption4, sets missingName to
    // "tvRight", breaks, and the message ends in "tvRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Holds typed references to the dialog_set_text_logo_color layout: the four colour text views
 * tvColorAll, tvColorLeft, tvColorCenter and tvColorRight, a LinearLayout named layoutSplit, the
 * scroll view and the parent layout. The inflate overloads build the tree and delegate to bind.
 * bind resolves each view by ID in a fixed order and throws on the first one missing.
 */
package com.fensavia.circletext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavia.circletext.R;

public final class DialogSetTextLogoColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutSplit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvColorAll;

  @NonNull
  public final TextView tvColorCenter;

  @NonNull
  public final TextView tvColorLeft;

  @NonNull
  public final TextView tvColorRight;

  /**
   * Public, unlike the constructors of the other bindings here, so callers can also build an
   * instance from views they already hold. Doing so skips the lookups and null checks in bind,
   * leaving the non-null contract to the caller.
   */
  public DialogSetTextLogoColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutSplit,
      @NonNull ScrollView scrollView, @NonNull TextView tvColorAll, @NonNull TextView tvColorCenter,
      @NonNull TextView tvColorLeft, @NonNull TextView tvColorRight) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.layoutSplit = layoutSplit;
    this.scrollView = scrollView;
    this.tvColorAll = tvColorAll;
    this.tvColorCenter = tvColorCenter;
    this.tvColorLeft = tvColorLeft;
    this.tvColorRight = tvColorRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTextLogoColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTextLogoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_text_logo_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTextLogoColorBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception message.
    String missingId;
    // Checks run through layoutParent, layoutSplit and scrollView, then the four colour labels.
    // The first absent view ends the block with its name in missingId.
    missingId: {
      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "layoutSplit";
      LinearLayout layoutSplit = rootView.findViewById(R.id.layout_split);
      if (layoutSplit == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tvColorAll";
      TextView tvColorAll = rootView.findViewById(R.id.tv_color_all);
      if (tvColorAll == null) {
        break missingId;
      }

      missingId = "tvColorCenter";
      TextView tvColorCenter = rootView.findViewById(R.id.tv_color_center);
      if (tvColorCenter == null) {
        break missingId;
      }

      missingId = "tvColorLeft";
      TextView tvColorLeft = rootView.findViewById(R.id.tv_color_left);
      if (tvColorLeft == null) {
        break missingId;
      }

      missingId = "tvColorRight";
      TextView tvColorRight = rootView.findViewById(R.id.tv_color_right);
      if (tvColorRight == null) {
        break missingId;
      }

      // The root cast requires the top view to be a RelativeLayout; any other root throws
      // ClassCastException after every lookup has passed.
      return new DialogSetTextLogoColorBinding((RelativeLayout) rootView, layoutParent, layoutSplit,
          scrollView, tvColorAll, tvColorCenter, tvColorLeft, tvColorRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated dialog_set_photo_background layout so callers reach its padding seek bar,
 * colour swatch and labels through typed final fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands its root to bind. bind resolves every required child by
 * ID and then builds the binding or throws. bind can also be called directly on a tree inflated
 * elsewhere. Once built, the instance holds fixed references and does no further work, and getRoot
 * returns the outer RelativeLayout for the caller to attach or show.
 */
package com.fensavia.circletext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavia.circletext.R;

public final class DialogSetPhotoBackgroundBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and reached through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBorderColor;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final LinearLayout layoutPadding;

  @NonNull
  public final RelativeLayout layoutPaddingValue;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBarPadding;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPadding;

  @NonNull
  public final TextView tvPaddingValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColor;

  private DialogSetPhotoBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBorderColor, @NonNull LinearLayout layoutColor,
      @NonNull LinearLayout layoutPadding, @NonNull RelativeLayout layoutPaddingValue,
      @NonNull RelativeLayout layoutParent, @NonNull ScrollView scrollView,
      @NonNull SeekBar seekBarPadding, @NonNull TextView tvColor, @NonNull TextView tvPadding,
      @NonNull TextView tvPaddingValue, @NonNull TextView tvTitle, @NonNull View viewColor) {
    this.rootView = rootView;
    this.layoutBorderColor = layoutBorderColor;
    this.layoutColor = layoutColor;
    this.layoutPadding = layoutPadding;
    this.layoutPaddingValue = layoutPaddingValue;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
    this.seekBarPadding = seekBarPadding;
    this.tvColor = tvColor;
    this.tvPadding = tvPadding;
    this.tvPaddingValue = tvPaddingValue;
    this.tvTitle = tvTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPhotoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPhotoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the value handed to
    // bind is the layout's own root rather than the parent. A non-null parent still supplies
    // layout params for that root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_set_photo_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPhotoBackgroundBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception message.
    String missingId;
    // Each lookup sets missingId before searching, so a break leaves it naming exactly the view
    // that failed. Checks run in field order: with tvColor and tvTitle both absent, the message
    // reads "Missing required view with ID: tvColor".
    missingId: {
      missingId = "layoutBorderColor";
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type. A view with this ID but of another class throws ClassCastException instead
      // of reaching the null check.
      RelativeLayout layoutBorderColor = rootView.findViewById(R.id.layout_border_color);
      if (layoutBorderColor == null) {
        break missingId;
      }

      missingId = "layoutColor";
      LinearLayout layoutColor = rootView.findViewById(R.id.layout_color);
      if (layoutColor == null) {
        break missingId;
      }

      missingId = "layoutPadding";
      LinearLayout layoutPadding = rootView.findViewById(R.id.layout_padding);
      if (layoutPadding == null) {
        break missingId;
      }

      missingId = "layoutPaddingValue";
      RelativeLayout layoutPaddingValue = rootView.findViewById(R.id.layout_padding_value);
      if (layoutPaddingValue == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "seekBarPadding";
      SeekBar seekBarPadding = rootView.findViewById(R.id.seek_bar_padding);
      if (seekBarPadding == null) {
        break missingId;
      }

      missingId = "tvColor";
      TextView tvColor = rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      missingId = "tvPadding";
      TextView tvPadding = rootView.findViewById(R.id.tv_padding);
      if (tvPadding == null) {
        break missingId;
      }

      missingId = "tvPaddingValue";
      TextView tvPaddingValue = rootView.findViewById(R.id.tv_padding_value);
      if (tvPaddingValue == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewColor";
      View viewColor = rootView.findViewById(R.id.view_color);
      if (viewColor == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the passed root itself
      // to be a RelativeLayout.
      return new DialogSetPhotoBackgroundBinding((RelativeLayout) rootView, layoutBorderColor,
          layoutColor, layoutPadding, layoutPaddingValue, layoutParent, scrollView, seekBarPadding,
          tvColor, tvPadding, tvPaddingValue, tvTitle, viewColor);
    }
    // Only a break reaches this throw, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

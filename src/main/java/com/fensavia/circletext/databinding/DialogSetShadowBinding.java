/*
 * Gives typed access to the views of the dialog_set_shadow layout: one seek bar with its label and
 * value text, a colour row, a title and a scroll view, all inside a root RelativeLayout. Views are
 * resolved once by bind, either straight from an existing tree or through one of the inflate
 * overloads. After that the instance is an immutable holder, and getRoot returns the top view. A
 * required view missing from the tree stops construction with a NullPointerException naming it.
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

public final class DialogSetShadowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBorderColor;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutSeekBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSeekBar;

  @NonNull
  public final TextView tvSeekBarValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColor;

  /**
   * Private: only bind creates instances, and only after confirming each view.
   */
  private DialogSetShadowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBorderColor, @NonNull LinearLayout layoutColor,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutSeekBar,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar, @NonNull TextView tvColor,
      @NonNull TextView tvSeekBar, @NonNull TextView tvSeekBarValue, @NonNull TextView tvTitle,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.layoutBorderColor = layoutBorderColor;
    this.layoutColor = layoutColor;
    this.layoutParent = layoutParent;
    this.layoutSeekBar = layoutSeekBar;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.tvColor = tvColor;
    this.tvSeekBar = tvSeekBar;
    this.tvSeekBarValue = tvSeekBarValue;
    this.tvTitle = tvTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached for the caller to add or set
    // as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the value given to bind the inflated
    // layout's root. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.dialog_set_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetShadowBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception message.
    String missingId;
    // missingId is reassigned just before each lookup, so breaking out of the block carries the
    // name of the view that failed. For example, a tree lacking only seekBar gives "Missing
    // required view with ID: seekBar".
    missingId: {
      missingId = "layoutBorderColor";
      RelativeLayout layoutBorderColor = rootView.findViewById(R.id.layout_border_color);
      if (layoutBorderColor == null) {
        break missingId;
      }

      missingId = "layoutColor";
      LinearLayout layoutColor = rootView.findViewById(R.id.layout_color);
      if (layoutColor == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "layoutSeekBar";
      LinearLayout layoutSeekBar = rootView.findViewById(R.id.layout_seek_bar);
      if (layoutSeekBar == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "seekBar";
      // The generic findViewById casts to SeekBar at assignment, so a non-SeekBar view with this
      // ID throws ClassCastException rather than being reported as missing.
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvColor";
      TextView tvColor = rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      missingId = "tvSeekBar";
      TextView tvSeekBar = rootView.findViewById(R.id.tv_seek_bar);
      if (tvSeekBar == null) {
        break missingId;
      }

      missingId = "tvSeekBarValue";
      TextView tvSeekBarValue = rootView.findViewById(R.id.tv_seek_bar_value);
      if (tvSeekBarValue == null) {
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

      // Reached only after all eleven child lookups succeed; the root cast means bind works only
      // on a tree whose top view is a RelativeLayout.
      return new DialogSetShadowBinding((RelativeLayout) rootView, layoutBorderColor, layoutColor,
          layoutParent, layoutSeekBar, scrollView, seekBar, tvColor, tvSeekBar, tvSeekBarValue,
          tvTitle, viewColor);
    }
    // Only a break reaches this throw, so missingId always holds a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for R.layout.dialog_set_color, rooted in a RelativeLayout. inflate creates the
 * layout detached and adds it to a parent on request. bind finds eleven child views by ID and
 * throws NullPointerException naming the first one it cannot find. The constructor is public, so
 * an instance can also be built from views a caller already holds.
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

public final class DialogSetColorBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns a RelativeLayout rather than the plain View that bind
   * receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBorderColor1;

  @NonNull
  public final RelativeLayout layoutBorderColor2;

  @NonNull
  public final LinearLayout layoutColor1;

  @NonNull
  public final LinearLayout layoutColor2;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColor1;

  @NonNull
  public final TextView tvColor2;

  /**
   * viewColor1 and viewColor2 are plain View, so bind accepts any view class under their IDs.
   */
  @NonNull
  public final View viewColor1;

  @NonNull
  public final View viewColor2;

  /**
   * Stores arguments as given. layoutBorderColor1, layoutBorderColor2 and layoutParent share a
   * type, as do layoutColor1 and layoutColor2 and the three TextViews, so mixing up their order
   * compiles but binds the wrong views.
   */
  public DialogSetColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBorderColor1, @NonNull RelativeLayout layoutBorderColor2,
      @NonNull LinearLayout layoutColor1, @NonNull LinearLayout layoutColor2,
      @NonNull RelativeLayout layoutParent, @NonNull ScrollView scrollView,
      @NonNull TextView tvColor, @NonNull TextView tvColor1, @NonNull TextView tvColor2,
      @NonNull View viewColor1, @NonNull View viewColor2) {
    this.rootView = rootView;
    this.layoutBorderColor1 = layoutBorderColor1;
    this.layoutBorderColor2 = layoutBorderColor2;
    this.layoutColor1 = layoutColor1;
    this.layoutColor2 = layoutColor2;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
    this.tvColor = tvColor;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.viewColor1 = viewColor1;
    this.viewColor2 = viewColor2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout params on the root's XML element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent because attachToRoot is false; bind needs that
    // root.
    View root = inflater.inflate(R.layout.dialog_set_color, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetColorBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingName;
    // Each lookup sets missingName first; a null result breaks to the throw after the block, so
    // the constructor call is reached only when all eleven views are found.
    missingId: {
      missingName = "layoutBorderColor1";
      RelativeLayout layoutBorderColor1 = (RelativeLayout) rootView.findViewById(R.id.layout_border_color_1);
      if (layoutBorderColor1 == null) {
        break missingId;
      }

      missingName = "layoutBorderColor2";
      RelativeLayout layoutBorderColor2 = (RelativeLayout) rootView.findViewById(R.id.layout_border_color_2);
      if (layoutBorderColor2 == null) {
        break missingId;
      }

      missingName = "layoutColor1";
      LinearLayout layoutColor1 = (LinearLayout) rootView.findViewById(R.id.layout_color_1);
      if (layoutColor1 == null) {
        break missingId;
      }

      missingName = "layoutColor2";
      LinearLayout layoutColor2 = (LinearLayout) rootView.findViewById(R.id.layout_color_2);
      if (layoutColor2 == null) {
        break missingId;
      }

      missingName = "layoutParent";
      RelativeLayout layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "scrollView";
      // The cast runs before the null check, so a view under R.id.scroll_view that is not a
      // ScrollView throws ClassCastException instead of the message below.
      ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingName = "tvColor";
      TextView tvColor = (TextView) rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      missingName = "tvColor1";
      TextView tvColor1 = (TextView) rootView.findViewById(R.id.tv_color_1);
      if (tvColor1 == null) {
        break missingId;
      }

      missingName = "tvColor2";
      TextView tvColor2 = (TextView) rootView.findViewById(R.id.tv_color_2);
      if (tvColor2 == null) {
        break missingId;
      }

      missingName = "viewColor1";
      View viewColor1 = rootView.findViewById(R.id.view_color_1);
      if (viewColor1 == null) {
        break missingId;
      }

      missingName = "viewColor2";
      View viewColor2 = rootView.findViewById(R.id.view_color_2);
      if (viewColor2 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a layout rooted in any other class fails even
      // with all eleven children found.
      return new DialogSetColorBinding((RelativeLayout) rootView, layoutBorderColor1,
          layoutBorderColor2, layoutColor1, layoutColor2, layoutParent, scrollView, tvColor,
          tvColor1, tvColor2, viewColor1, viewColor2);
    }
    // If only R.id.view_color_2 is absent, ten lookups pass, missingName becomes "viewColor2" and
    // the message ends with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

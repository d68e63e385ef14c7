/*
 * View binding for R.layout.activity_main. inflate builds the layout without attaching it, adds it
 * to a parent on request, and hands the root to bind. bind looks up twelve child views by ID and
 * passes them, with the root, to the private constructor. It throws NullPointerException at the
 * first view it cannot find, so a binding exists only once every lookup has succeeded.
 */
package com.fensavia.circletext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavia.circletext.R;
import com.google.android.gms.ads.AdView;

/**
 * The constructor is private, so bind is the only way to get an instance, and both inflate methods
 * go through it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull View header, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layoutParent, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.adView = adView;
    this.header = header;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutParent = layoutParent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Returns the same LinearLayout that bind received, not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and the layout params on its XML element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingName;
    // Each failed lookup breaks out of this block to the throw below, with missingName naming that
    // field; the return is reached only when all twelve succeed.
    missingId: {
      missingName = "adView";
      // The cast throws ClassCastException if the view with this ID is not an AdView, before the
      // null check runs.
      AdView adView = (AdView) rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingName = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingName = "iv1";
      ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      missingName = "iv2";
      ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv_2);
      if (iv2 == null) {
        break missingId;
      }

      missingName = "iv3";
      ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv_3);
      if (iv3 == null) {
        break missingId;
      }

      missingName = "layout1";
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.layout_1);
      if (layout1 == null) {
        break missingId;
      }

      missingName = "layout2";
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.layout_2);
      if (layout2 == null) {
        break missingId;
      }

      missingName = "layout3";
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(R.id.layout_3);
      if (layout3 == null) {
        break missingId;
      }

      missingName = "layoutParent";
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingName = "tv2";
      TextView tv2 = (TextView) rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      missingName = "tv3";
      TextView tv3 = (TextView) rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      // rootView itself is cast to LinearLayout here, so a layout rooted in another class throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, adView, header, iv1, iv2, iv3,
          layout1, layout2, layout3, layoutParent, tv1, tv2, tv3);
    }
    // For example, if R.id.iv_2 is absent, missingName was last set to "iv2" and the message ends
    // with "iv2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds the dialog_set_photo_effect layout, giving typed access to its HorizontalScrollView, the
 * LinearLayout named layoutEffects and the parent RelativeLayout. The inflate overloads create the
 * tree and pass it to bind, which looks up each view by ID and throws on the first one absent.
 */
package com.fensavia.circletext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavia.circletext.R;

public final class DialogSetPhotoEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEffects;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final HorizontalScrollView scrollView;

  private DialogSetPhotoEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEffects, @NonNull RelativeLayout layoutParent,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.layoutEffects = layoutEffects;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPhotoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPhotoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked, so bind always receives the
    // layout's own root; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_set_photo_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPhotoEffectBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception message.
    String missingId;
    // Lookup order decides the reported name: layoutEffects, then layoutParent, then scrollView.
    missingId: {
      missingId = "layoutEffects";
      LinearLayout layoutEffects = rootView.findViewById(R.id.layout_effects);
      if (layoutEffects == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "scrollView";
      // The same scroll_view ID is bound as a plain ScrollView by other bindings in this package.
      // Here the generic findViewById result is taken as a HorizontalScrollView, so a different
      // class under that ID in this layout throws ClassCastException.
      HorizontalScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; a root of another type throws
      // here even after all three lookups pass.
      return new DialogSetPhotoEffectBinding((RelativeLayout) rootView, layoutEffects, layoutParent,
          scrollView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

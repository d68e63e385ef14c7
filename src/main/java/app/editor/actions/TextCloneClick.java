/*
 * Adds a duplicate of a text view to the same container when clicked. The copy takes the source's
 * text, pixel size, colour, shadow, gravity, font, background, alpha, rotation and scale. It is
 * placed slightly down and to the right of the source and gets its own multi-touch handling, so it
 * can be moved independently. The container, fragment manager and the two extra views are passed
 * through to the copy's touch callback unchanged.
 */
package app.editor.actions;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.helper.TextHelper;
import com.fensavia.circletext.view.helper.MultiTouchListener;

public final class TextCloneClick implements View.OnClickListener {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final RelativeLayout container;
    public final View anchorView;
    public final View secondaryView;
    public final TextView sourceText;

    public TextCloneClick(Activity activity, FragmentManager fragmentManager, RelativeLayout relativeLayout, View anchorView, View secondaryView, TextView textView) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.container = relativeLayout;
        this.anchorView = anchorView;
        this.secondaryView = secondaryView;
        this.sourceText = textView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        FragmentManager fragmentManager = this.fragmentManager;
        RelativeLayout relativeLayout = this.container;
        View anchor = this.anchorView;
        View secondary = this.secondaryView;
        TextView textView = this.sourceText;
        TextView copy = new TextView(activity);
        // Both sides wrap the content, and the copy starts
        // centred and the translations below place it relative to that centre.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        copy.setLayoutParams(layoutParams);
        // toString() keeps only the plain characters, so any spans on the source text are not
        // carried over.
        copy.setText(textView.getText().toString());
        // getTextSize() returns pixels, so the size is copied exactly
        // rather than rescaled as sp.
        copy.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
        copy.setTextColor(textView.getCurrentTextColor());
        // Radius and colour come from the source, but the shadow offsets are fixed at 0, so the
        // copy's shadow is always centred under its glyphs.
        copy.setShadowLayer(textView.getShadowRadius(), 0.0f, 0.0f, textView.getShadowColor());
        copy.setGravity(textView.getGravity());
        // The source's content description must hold an integer here; a null description throws
        // NullPointerException and non-numeric text throws NumberFormatException before the copy
        // is added.
        TextHelper.applyTextFont(activity, copy, Integer.parseInt(textView.getContentDescription().toString()));
        // The source's view id, not the copy's, is passed, so the copy's background is chosen from
        // the original view.
        TextHelper.setBackgroundColor(activity, copy, textView.getId());
        copy.setAlpha(textView.getAlpha());
        // Shift the copy by 1/24 of the screen width so it sits beside the original
        int offset = activity.getResources().getDisplayMetrics().widthPixels / 24;
        copy.setTranslationX(textView.getTranslationX() + offset);
        copy.setTranslationY(textView.getTranslationY() + offset);
        copy.setRotation(textView.getRotation());
        copy.setScaleX(textView.getScaleX());
        copy.setScaleY(textView.getScaleY());
        // The copy gets its own touch listener and callback built around the copy itself, so
        // gestures on it never move the source.
        copy.setOnTouchListener(new MultiTouchListener(relativeLayout, new TextTouchCallback(activity, fragmentManager, copy, relativeLayout, anchor, secondary), 1.0f, 1.0f));
        // The view is added only after every property is set, so it first appears in its final
        // state.
        relativeLayout.addView(copy);
    }
}

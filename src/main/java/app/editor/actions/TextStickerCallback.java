/*
 * Turns entered text into a draggable sticker: a centered, wrap-content TextView at 30 dp in white
 * with a thin black shadow and the app font, added to the container. MultiTouchListener moves it
 * within the container and reports three events. A tap opens TextHelper's text editing with the
 * fragment manager, container and both helper views. A move shows the panel while the sticker is
 * centered horizontally and the footer while it is centered vertically. Lifting the finger hides
 * both. onReset does nothing.
 */
package app.editor.actions;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.slider.callback.TextCallback;

import com.fensavia.circletext.R;
import com.fensavia.circletext.helper.TextHelper;
import com.fensavia.circletext.view.helper.MultiTouchListener;

public final class TextStickerCallback implements TextCallback {
    public final Activity activity;
    public final RelativeLayout container;
    public final FragmentManager fragmentManager;
    public final View panelView;
    public final View footerView;


    public TextStickerCallback(Activity activity, RelativeLayout container, FragmentManager fragmentManager, View panelView, View footerView) {
        this.activity = activity;
        this.container = container;
        this.fragmentManager = fragmentManager;
        this.panelView = panelView;
        this.footerView = footerView;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onTextEntered(String text) {
        TextView sticker = new TextView(activity);

        // add parameters
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each new sticker starts in the center of the container, and later moves are handled by
        // MultiTouchListener.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sticker.setLayoutParams(layoutParams);

        // configure views
        sticker.setText(text);
        sticker.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        sticker.setTextColor(Color.WHITE);
        // A 1 px black shadow with zero offset draws a dark edge around the white glyphs.
        sticker.setShadowLayer(1.0f, 0, 0, Color.BLACK);
        sticker.setGravity(Gravity.CENTER);
        TextHelper.applyTextFont(activity, sticker, R.font.swissquote_regular);

        TextHelper.setBackgroundColor(activity, sticker, 0);

        // touch handling and visibility of the two helper views
        sticker.setOnTouchListener(new MultiTouchListener(container,
                new MultiTouchListener.OnActionListener() {
                    @Override
                    public void onClick() {
                        TextHelper.onClickText(activity, fragmentManager,
                                sticker, container, panelView, footerView);
                    }

                    @Override
                    public void onActionMove(boolean isMoveHorizontallyCentered, boolean isMoveVerticallyCentered) {
                        // Each helper view is shown only while the sticker is centered on its own
                        // axis, so both are visible only at the exact center.
                        panelView.setVisibility(isMoveHorizontallyCentered ? View.VISIBLE : View.GONE);
                        footerView.setVisibility(isMoveVerticallyCentered ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onActionUp() {
                        // Both helper views are hidden on release, so they appear only during a
                        // drag.
                        if (panelView.getVisibility() == View.VISIBLE)
                            panelView.setVisibility(View.GONE);
                        if (footerView.getVisibility() == View.VISIBLE)
                            footerView.setVisibility(View.GONE);
                     }
                }, 1.0F, 1.0F));
        // The sticker is added last, so it is drawn above the container's earlier children.
        container.addView(sticker);
    }
}

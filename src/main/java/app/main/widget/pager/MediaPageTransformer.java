package app.main.widget.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page effect of the media slider (set with reverse drawing order). The page leaving to the left
 * slides away over the next one, which stays in place and grows and fades in from 75% as it comes
 * forward.
 */
public class MediaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            // Off screen: hidden; the branches below set it again as it scrolls in.
            page.setAlpha(0f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 0f) {
            // The current page, or the one moving out to the left: default slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page to the right: held in place against the scroll, scaled and faded in.
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}

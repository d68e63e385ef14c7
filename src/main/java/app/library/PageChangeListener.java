/*
 * Keeps the slider's position, its header counter and, in select mode, the select/deselect label
 * in step with the page the user swipes to. Scroll callbacks are left empty.
 */
package app.library;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import app.main.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageSliderDialog owner;

    public PageChangeListener(ImageSliderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public void onPageScrollStateChanged(int state) {}

    // Called when a new page is selected
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        owner.position = position;
        // The counter is one-based, so selecting page 2 of 4 shows "3/4".
        owner.titleView.setText((owner.position + 1) + "/" + owner.items.size());

        if (owner.selectMode) {
            owner.deleteIcon.setImageResource(R.drawable.ic_done);
            // The label is read again from the checked flag of the newly selected item, so each
            // page shows its own state.
            owner.deleteLabel.setText(owner.items.get(owner.position).checked ? owner.getString(R.string.deselect) : owner.getString(R.string.select));
        }
    }
}

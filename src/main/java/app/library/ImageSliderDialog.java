/*
 * Shows a list of file items as a swipeable full-screen pager, with a header counter and a
 * three-button footer for share, info and either delete or select. onCreateDialog() binds the
 * views, builds the pager through setupPager() and registers PageChangeListener, which keeps
 * position and the header in step on swipes. The footer buttons act on items.get(position). In
 * normal mode the third button confirms a delete that SliderDeleteClickListener carries out, and
 * in select mode it reports the position to the PositionCallback and closes. Taps on a page show
 * or hide the header and footer together.
 */
package app.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.ui.util.AppUtils;
import app.main.R;
import app.media.adapter.MediaPagerAdapter;
import app.ui2.PositionCallback;
import app.file.model.FileItem;
import app.dialog.LoadingDialogBuilder;
import app.main.widget.pager.MediaPageTransformer;

public class ImageSliderDialog extends DialogFragment implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;
    public ViewPager viewPager;
    public RelativeLayout header;
    public LinearLayout footer;
    public ImageView leftArrow;
    public ImageView shareIcon;
    public ImageView infoIcon;
    public ImageView deleteIcon;
    public TextView titleView;
    public TextView shareLabel;
    public TextView infoLabel;
    public TextView deleteLabel;
    /**
     * Index of the item shown. PageChangeListener updates it on swipes, and SliderDeleteClickListener
     * corrects it after removals.
     */
    public int position;

    /**
     * The constructor stores the list passed in rather than a copy, so removals made by
     * SliderDeleteClickListener also change the caller's list.
     */
    public final ArrayList<FileItem> items;
    /**
     * Chooses the footer's third button: a select/deselect toggle in select mode, delete
     * otherwise.
     */
    public final boolean selectMode;
    public final PositionCallback listener;
    /**
     * Event time of the last ACTION_DOWN on a page; the page touch listener measures each
     * ACTION_UP against it to detect a quick tap.
     */
    public long lastTouchTime = 0;

    /**
     * position must be a valid index into items, because onCreateDialog() reads
     * items.get(position) in select mode and the pager opens on that page.
     */
    public ImageSliderDialog(ArrayList<FileItem> items, int position, boolean selectMode, PositionCallback listener) {
        this.items = items;
        this.position = position;
        this.selectMode = selectMode;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        dialog = AppUtils.createPlainDialog(activity);

        dialog.setContentView(R.layout.dialog_media_slider);
        dialog.show();

        viewPager = dialog.findViewById(R.id.view_pager);
        header = dialog.findViewById(R.id.header);
        footer = dialog.findViewById(R.id.footer);
        leftArrow = dialog.findViewById(R.id.iv_left);
        shareIcon = dialog.findViewById(R.id.iv_1);
        infoIcon = dialog.findViewById(R.id.iv_2);
        deleteIcon = dialog.findViewById(R.id.iv_3);
        titleView = dialog.findViewById(R.id.tv_title);
        shareLabel = dialog.findViewById(R.id.tv_1);
        infoLabel = dialog.findViewById(R.id.tv_2);
        deleteLabel = dialog.findViewById(R.id.tv_3);

        header.setBackgroundColor(AppUtils.getColorCompat(activity, R.color.crystal_blur));
        leftArrow.setImageResource(R.drawable.ic_arrow_left);
        // The counter is one-based: position 0 of 5 items shows "1/5".
        titleView.setText((position + 1) + "/" + items.size());

        if (selectMode) {
            shareIcon.setImageResource(R.drawable.ic_share);
            shareLabel.setText(getString(R.string.share));
            infoIcon.setImageResource(R.drawable.ic_info);
            infoLabel.setText(getString(R.string.info));
            deleteIcon.setImageResource(R.drawable.ic_done);
            // The label follows the current item's checked flag, so a checked item offers Deselect
            // and an unchecked one offers Select.
            deleteLabel.setText(items.get(position).checked ? getString(R.string.deselect) : getString(R.string.select));
        } else {
            shareIcon.setImageResource(R.drawable.ic_share);
            shareLabel.setText(getString(R.string.share));
            infoIcon.setImageResource(R.drawable.ic_info);
            infoLabel.setText(getString(R.string.info));
            deleteIcon.setImageResource(R.drawable.ic_trash);
            deleteLabel.setText(getString(R.string.delete));
        }

        // setupPager() runs only after the views are bound, because it installs the adapter on
        // viewPager and opens the pager at position.
        setupPager();

        // Setup button events
        dialog.findViewById(R.id.iv_left).setOnClickListener(this);
        dialog.findViewById(R.id.layout_1).setOnClickListener(this);
        dialog.findViewById(R.id.layout_2).setOnClickListener(this);
        dialog.findViewById(R.id.layout_3).setOnClickListener(this);

        // Update position on swipe
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        AppUtils.loadDefaultBannerAd(activity, dialog.findViewById(R.id.layout_ad));

        return dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.fadeInView(view);

        // layout_1, layout_2 and layout_3 are whole footer cells, so a tap anywhere in a cell
        // counts, not only on its icon.
        if (view.getId() == R.id.iv_left) {
            dismiss();
        } else if (view.getId() == R.id.layout_1) {
            // Share and info both act on the item at the current position, which
            // PageChangeListener updates on every swipe.
            AppUtils.shareFile(activity, items.get(position).file);
        } else if (view.getId() == R.id.layout_2) {
            AppUtils.showFileInfo(activity, items.get(position).file);
        } else if (view.getId() == R.id.layout_3) {
            if (! selectMode) {
                final FileItem item = items.get(position);

                // The loading dialog is shown first and then reused to carry either the
                // confirmation or the refusal message.
                final LoadingDialogBuilder loadingDialog = new LoadingDialogBuilder(activity);
                loadingDialog.show();

                // Handle button delete
                if (item.file.canWrite()) {
                    // The listener gets the loading dialog and the item, so on confirm it can
                    // close the prompt and delete this exact item even if position changes later.
                    loadingDialog.showMessageWithAction(getString(R.string.confirm_delete_item), getString(R.string.cancel), getString(R.string.ok), new SliderDeleteClickListener(this, loadingDialog, item));
                } else {
                    // A file that cannot be written gets only a message with an OK button, and
                    // nothing is removed.
                    loadingDialog.showMessageWithClose(getString(R.string.cannot_delete_this_file), getString(R.string.ok));
                }
            } else {
                // In select mode the third button deletes nothing: it passes the position to the
                // callback and closes the slider.
                listener.onItemDeleted(position);
                dismiss();
            }
        }
    }

    /**
     * Builds a new MediaPagerAdapter over items and reopens the pager at position.
     * SliderDeleteClickListener calls it again after a removal so the pages match the shorter
     * list. Page clicks and quick taps both lead to toggleControls().
     */
    public final void setupPager() {
        MediaPagerAdapter adapter = new MediaPagerAdapter(activity, items,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleControls(ImageSliderDialog.this);
            }
        }, new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release within 100 ms of the press counts as a tap. Example: down at 5000 ms
                // and up at 5080 ms gives 80, which is at most 100, so the controls toggle; up at
                // 5150 ms gives 150 and nothing happens.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastTouchTime = event.getEventTime();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        if (event.getEventTime() - lastTouchTime <= 100) {
                            toggleControls(ImageSliderDialog.this);
                        }
                        break;
                    }
                }

                // Returning false leaves the event unconsumed, so the page view and the pager
                // still receive it.
                return false;
            }
        }, getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // setCurrentItem() comes after setAdapter() because the pager has no pages to select
        // before an adapter is set.
        viewPager.setCurrentItem(position);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageTransformer(true, new MediaPageTransformer());
    }

    /**
     * Static and given the slider explicitly, so the page listeners in setupPager() can call it.
     * The header's visibility decides the branch, and the footer then copies the header's new
     * state.
     */
    public static void toggleControls(ImageSliderDialog slider) {
        if (slider.header.getVisibility() == View.VISIBLE) {
            slider.header.startAnimation(AnimationUtils.loadAnimation(slider.activity, android.R.anim.fade_out));
            slider.header.setVisibility(View.GONE);
            slider.footer.startAnimation(AnimationUtils.loadAnimation(slider.activity, android.R.anim.fade_out));
        } else {
            slider.header.setVisibility(View.VISIBLE);
            slider.header.startAnimation(AnimationUtils.loadAnimation(slider.activity, android.R.anim.fade_in));
        }

        // Copying the header's new visibility keeps the footer and header shown or hidden
        // together.
        slider.footer.setVisibility(slider.header.getVisibility());
    }
}

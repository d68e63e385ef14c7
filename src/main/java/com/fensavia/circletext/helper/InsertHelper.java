/*
 * Shows a titled, colored popup menu with two insert choices, text and photo, and hands each
 * choice to its own helper together with the target layout and the two centering guide views. Only
 * the photo choice also receives the right-side image view.
 */
package com.fensavia.circletext.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.R;

import app.dialog.PopupMenuBuilder;

public class InsertHelper {
    public static void insertTo(Activity activity, FragmentManager fragmentManager, RelativeLayout layoutAddView, View viewCenterHorizontal, View viewCenterVertical, ImageView ivRight){
        final PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
        popupMenu.anchorPosition = 2;
        popupMenu.colored = true;
        popupMenu.addTitle(activity.getString(R.string.insert));
        popupMenu.addItem(R.drawable.ic_text, activity.getString(R.string.text), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text insertion gets the same layout and centering guides as photo insertion, but
                // not the right-side image view.
                TextHelper.insertTextToView(activity, fragmentManager, layoutAddView, viewCenterHorizontal, viewCenterVertical);
            }
        });
        popupMenu.addItem(R.drawable.ic_image, activity.getString(R.string.photo), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is closed before the photo flow starts.
                popupMenu.dismiss();
                PhotoHelper.insertPhotoToView(activity, fragmentManager, layoutAddView, viewCenterHorizontal, viewCenterVertical, ivRight);
            }
        });
        popupMenu.show();
    }
}

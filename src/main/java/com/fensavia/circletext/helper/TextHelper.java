/*
 * Creates and edits draggable text overlays on a RelativeLayout. insertTextToView collects text in
 * an input sheet and adds a centered TextView with default styling. Each text view gets a
 * MultiTouchListener: a tap opens the onClickText menu, and moving or releasing the view shows or
 * hides the two center guide views. The menu hands each edit to an action class, and changeFont
 * fills a three-column grid of fonts through addTextFont. Each text view keeps its own state: the
 * font resource id in its content description (applyTextFont) and the background color in its view
 * id (setBackgroundColor), so duplicateTextToView and the font grid can read them back.
 */
package com.fensavia.circletext.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.R;
import com.fensavia.circletext.view.helper.MultiTouchListener;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;
import app.dialog.sheet.InputActionSheet;
import app.editor.actions.FlipMenuClick;
import app.editor.actions.FontPickerClick;
import app.editor.actions.TextOpacityClick;
import app.editor.actions.RemoveViewClick;
import app.editor.actions.TextAngleClick;
import app.editor.actions.TextAlignClick;
import app.editor.actions.TextCloneClick;
import app.editor.actions.TextContentClick;
import app.editor.actions.TextColorClick;
import app.editor.actions.TextShadowClick;
import app.editor.actions.TextSizeClick;
import app.editor.actions.FontItemClick;
import app.slider.callback.TextCallback;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

/**
 * Holds only static methods and no fields. All state lives on the text views themselves and on the
 * layout, menu and sheets passed in.
 */
public class TextHelper {

    /**
     * Nothing is added to the layout until the user confirms text in the sheet. A new
     * InputActionSheet is built on every call, and its onReset callback does nothing.
     */
    public static void insertTextToView(Activity activity, FragmentManager fragmentManager, RelativeLayout layoutAddView,
                                        View viewCenterHorizontal, View viewCenterVertical) {
        final InputActionSheet actionSheetInput = new InputActionSheet(activity);
        actionSheetInput.addTitle(activity.getString(R.string.content));
        actionSheetInput.hint = activity.getString(R.string.enter_text);
        actionSheetInput.selectAll = true;
        actionSheetInput.maxLines = 10;
        actionSheetInput.callback = new TextCallback() {
            @Override
            public void onTextEntered(String value) {
                // The view is created inside the callback, so each confirmed entry produces its
                // own independent TextView.
                final TextView tv = new TextView(activity);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Every new text starts at the middle of the layout. Its later position is carried
                // in its translation, which duplicateTextToView copies and offsets.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv.setLayoutParams(params);
                tv.setText(value);
                // The size is given in dp here, but the copy reads it back in pixels. For example,
                // on a screen with density 2.0, 30 dp becomes 60 px, and the duplicate is set to
                // 60 px.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                tv.setTextColor(Color.WHITE);
                // A one-pixel black shadow with zero offset outlines the white text. Duplicates
                // copy the radius and color but always use zero offsets.
                tv.setShadowLayer(1, 0, 0, Color.BLACK);
                tv.setGravity(Gravity.CENTER);
                // The content description holds the id of the applied font resource
                tv.setContentDescription(String.valueOf(R.font.swissquote_regular));
                // Color 0 is fully transparent ARGB. The call also sets the view id to 0, so a
                // fresh text reports a transparent background.
                setBackgroundColor(activity, tv, 0);

                // The tap handler passes this same tv, so the menu and all its actions work on the
                // view that was touched.
                tv.setOnTouchListener(new MultiTouchListener(layoutAddView, new MultiTouchListener.OnActionListener() {

                    @Override
                    public void onClick() {
                        onClickText(activity, fragmentManager, tv, layoutAddView, viewCenterHorizontal,
                                viewCenterVertical);
                    }

                    @Override
                    public void onActionUp() {
                        // Clears both guides when the gesture ends, so no guide line stays on
                        // screen after a drag.
                        if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                            viewCenterHorizontal.setVisibility(View.GONE);
                        }
                        if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                            viewCenterVertical.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onActionMove(boolean isInHorizontal, boolean isInVertical) {
                        // Each guide follows its own flag from the listener. For example, a move
                        // centered only horizontally shows viewCenterHorizontal and hides
                        // viewCenterVertical.
                        viewCenterHorizontal.setVisibility(isInHorizontal ? View.VISIBLE : View.GONE);
                        viewCenterVertical.setVisibility(isInVertical ? View.VISIBLE : View.GONE);
                    }

                }, 1.0f, 1.0f));

                // The view is appended as the last child, so it draws above the texts added before
                // it.
                layoutAddView.addView(tv);
            }

            @Override
            public void onReset() {

            }
        };
        actionSheetInput.show();
    }

    /**
     * Builds a new TextView from the properties of tv rather than sharing objects with it. The
     * copy gets its own touch listener and is appended to the same layout.
     */
    private static void duplicateTextToView(Activity activity, FragmentManager fragmentManager, RelativeLayout layoutAddView,
                                            View viewCenterHorizontal, View viewCenterVertical, TextView tv) {
        final TextView newTv = new TextView(activity);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        newTv.setLayoutParams(params);

        newTv.setText(tv.getText().toString());
        // COMPLEX_UNIT_PX is needed because getTextSize returns pixels. Passing that value as dp
        // would scale it a second time.
        newTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize());
        newTv.setTextColor(tv.getCurrentTextColor());
        newTv.setShadowLayer(tv.getShadowRadius(), 0, 0, tv.getShadowColor());
        newTv.setGravity(tv.getGravity());
        // Requires the content description of tv to hold a font id in decimal, as written by
        // insertTextToView or applyTextFont. applyTextFont then writes the same id onto the copy.
        applyTextFont(activity, newTv, Integer.parseInt(tv.getContentDescription().toString()));
        // The view id holds the background color
        setBackgroundColor(activity, newTv, tv.getId());
        newTv.setAlpha(tv.getAlpha());

        // Offset the copy slightly so it does not cover the original
        int screenWidth = AppUtils.getScreenWidth(activity);
        // Integer division of the screen width. For example, a 1080 px wide screen gives 45, so
        // the copy lands 45 px right of and 45 px below the original.
        int scaleInPixels = (screenWidth / 24);
        newTv.setTranslationX(tv.getTranslationX() + scaleInPixels);
        newTv.setTranslationY(tv.getTranslationY() + scaleInPixels);
        // Rotation and both scale factors are copied unchanged, so the copy matches the original's
        // transform apart from the offset.
        newTv.setRotation(tv.getRotation());
        newTv.setScaleX(tv.getScaleX());
        newTv.setScaleY(tv.getScaleY());

        // Same wiring as in insertTextToView, but bound to newTv, so tapping the copy edits the
        // copy and not the original.
        newTv.setOnTouchListener(new MultiTouchListener(layoutAddView, new MultiTouchListener.OnActionListener() {

            @Override
            public void onClick() {
                onClickText(activity, fragmentManager, newTv, layoutAddView, viewCenterHorizontal,
                        viewCenterVertical);
            }

            @Override
            public void onActionUp() {
                if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                    viewCenterHorizontal.setVisibility(View.GONE);
                }
                if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                    viewCenterVertical.setVisibility(View.GONE);
                }
            }

            @Override
            public void onActionMove(boolean isInHorizontal, boolean isInVertical) {
                viewCenterHorizontal.setVisibility(isInHorizontal ? View.VISIBLE : View.GONE);
                viewCenterVertical.setVisibility(isInVertical ? View.VISIBLE : View.GONE);
            }

        }, 1.0f, 1.0f));

        layoutAddView.addView(newTv);
    }

    /**
     * Builds a new PopupMenuBuilder on every tap, with every item bound to tv. The Duplicate and
     * Delete items also receive the layout, because they add a view to it or remove one from it.
     */
    public static void onClickText(Activity activity, FragmentManager fragmentManager, TextView tv,
                                   RelativeLayout layoutAddView, View viewCenterHorizontal,
                                   View viewCenterVertical) {
        final PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
        popupMenu.colored = true;
        // Duplicate uses the short addItem form and does not hide the menu first, so the copy
        // appears while the menu is still showing.
        popupMenu.addItem(R.drawable.ic_copy, activity.getString(R.string.duplicate),
                new TextCloneClick(activity, fragmentManager, layoutAddView, viewCenterHorizontal,
                        viewCenterVertical, tv));
        // Every editing action hides the menu first and restores it with showWithAnimation when
        // its sheet or dialog is dismissed. This keeps only one surface on screen at a time.
        popupMenu.addItem(R.drawable.ic_edit, activity.getString(R.string.content), true, false,
                new TextContentClick(popupMenu, activity, tv));
        popupMenu.addItem(R.drawable.ic_text_size, activity.getString(R.string.size), true, false,
                new TextSizeClick(popupMenu, activity, tv));
        popupMenu.addItem(R.drawable.ic_font, activity.getString(R.string.font), true, false,
                new FontPickerClick(activity, popupMenu, tv));
        popupMenu.addItem(R.drawable.ic_color, activity.getString(R.string.color), true, false,
                new TextColorClick(popupMenu, fragmentManager, tv));
        popupMenu.addItem(R.drawable.ic_shadow, activity.getString(R.string.shadow), true, false,
                new TextShadowClick(popupMenu, fragmentManager, tv));
        popupMenu.addItem(R.drawable.ic_align_left, activity.getString(R.string.align), true, false,
                new TextAlignClick(activity, popupMenu, tv));
        popupMenu.addItem(R.drawable.ic_rotate, activity.getString(R.string.angle), true, false,
                new TextAngleClick(popupMenu, activity, tv));
        popupMenu.addItem(R.drawable.ic_opacity, activity.getString(R.string.opacity), true, false,
                new TextOpacityClick(popupMenu, activity, tv));
        popupMenu.addItem(R.drawable.ic_flip_horizontal, activity.getString(R.string.flip), true, false,
                new FlipMenuClick(popupMenu, activity, tv));
        // Delete uses the short addItem form, like Duplicate. It gets the layout so it can take tv
        // out of it.
        popupMenu.addItem(R.drawable.ic_trash, activity.getString(R.string.delete),
                new RemoveViewClick(tv, layoutAddView));
        // The menu is shown only after all items are added, so it appears complete.
        popupMenu.show();
    }

    /**
     * Opens a font grid for tv in place of the popup menu. The grid is rebuilt on every call, so
     * the item matching tv's current font is worked out afresh each time.
     */
    public static void changeFont(Activity activity, PopupMenuBuilder popupMenu, TextView tv) {
        // The menu is hidden, not dismissed, so onDismiss of the grid can bring it back with
        // showWithAnimation.
        popupMenu.hide();

        final GridActionSheet actionSheetGrid = new GridActionSheet(activity);
        // The entries fill a grid three columns wide, in the order the addTextFont calls below are
        // made.
        actionSheetGrid.columns = 3;
        // The system entry uses id 0, which applyTextFont treats as resetting to the default
        // typeface instead of loading a font resource.
        addTextFont(activity, popupMenu, actionSheetGrid, tv, activity.getString(R.string.system), 0);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Avo", R.font.avo);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Avo bold", R.font.avo_bold);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Avo bold italic", R.font.avo_bold_italic);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Avo italic", R.font.avo_italic);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Baby you are a star", R.font.baby_you_are_a_star);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Be cool", R.font.be_cool);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Billo", R.font.billo);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Block", R.font.block);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Bostly", R.font.bostly_script);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Bree serif", R.font.bree_serif);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Bulgary", R.font.bulgary);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Carington", R.font.carington);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cheeky rabbit", R.font.cheeky_rabbit);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cherry swash", R.font.cherry_swash);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Childish reverie", R.font.childish_reverie);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cintra", R.font.cintra);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Claytonia", R.font.claytonia);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Clouds caprice", R.font.clouds_caprice);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Coder's crux", R.font.coder_is_crux);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Consent", R.font.consent);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cotdien", R.font.cotdien);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cottage & farmhouse", R.font.cottage_farmhouse);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cottage & farmhouse dots", R.font.cottage_farmhouse_fill);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Cucho", R.font.cucho);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Curly", R.font.curly);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Dear Jane", R.font.dear_jane);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Desyrel", R.font.desyrel);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Dominique", R.font.dominique);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Egory castle", R.font.egory_castle);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Elodie", R.font.elodie);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Erika ormig", R.font.erika_ormig);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Evergreen", R.font.evergreen);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Every movie every night", R.font.every_movie_every_night);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Fancy melody", R.font.fancy_melody);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Feather", R.font.feather);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Fester", R.font.fester);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Freude", R.font.freude);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Gallery modern", R.font.gallery_modern);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Gang of three", R.font.gang_of_three);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Grand hotel", R.font.grand_hotel);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Grandma", R.font.grandma);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Hand of sean pro", R.font.hand_of_sean_pro);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Harabara", R.font.harabara);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Hello headline", R.font.hello_headline);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Hole hearted", R.font.hole_hearted);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Holly cakes", R.font.holly_cakes);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Hero", R.font.hero);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Jealous", R.font.jealous);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Jonitha script", R.font.jonitha_script);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Kahitna", R.font.kahitna);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Kelso", R.font.kelso);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Kelson sans bold", R.font.kelson_sans_bold);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Kelson sans light", R.font.kelson_sans_light);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Kelson sans regular", R.font.kelson_sans_regular);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Lalola", R.font.lalola);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Larch shaded", R.font.larch_shaded);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Leosler", R.font.leosler);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Little pea", R.font.little_pea);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Marsh field cursive", R.font.marsh_field_cursive);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Merge", R.font.merge);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Mijas ultra", R.font.mijas_ultra);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Momento", R.font.momento);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Monthoers", R.font.monthoers);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Mothica", R.font.mothica);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Nabila", R.font.nabila);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Olivier", R.font.olivier);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "One Day", R.font.one_day);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Owah tagu siam", R.font.owah_tagu_siam);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Palaima LC", R.font.palaima_lc);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Pequena neo bold", R.font.pequena_neo_bold);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Pequena neo regular", R.font.pequena_neo_regular);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Piron", R.font.piron);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Poky", R.font.poky);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Pony", R.font.pony);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Road brush", R.font.road_brush);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Roger type", R.font.roger_type);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Rounded", R.font.rounded);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Russell", R.font.russell);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Servetica", R.font.servetica);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Sign painter house script", R.font.sign_painter_house_script);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Snail", R.font.snail);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Square", R.font.square);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Stanley", R.font.stanley);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Summer show", R.font.summer_show);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Swissquote medium", R.font.swissquote_medium);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Swissquote regular", R.font.swissquote_regular);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Tamarindo", R.font.tamarindo);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Tango", R.font.tango);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Tattoo", R.font.tattoo);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Titillium bold", R.font.titillium_bold);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Titillium light", R.font.titillium_light);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Titillium medium", R.font.titillium_medium);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Top secret", R.font.top_secret);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Traveling typewriter", R.font.traveling_typewriter);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Truffaux pro", R.font.truffaux_pro);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Untold story", R.font.untold_story);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Water", R.font.water);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Wednesday", R.font.wednesday);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Yipes", R.font.yipes);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Zelda sans", R.font.zelda_sans);
        addTextFont(activity, popupMenu, actionSheetGrid, tv, "Zero", R.font.zero);

        // If the grid is dismissed without a font being picked, the hidden popup menu is shown
        // again with animation.
        actionSheetGrid.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                popupMenu.showWithAnimation();
            }
        };
        actionSheetGrid.show();
    }

    /**
     * The fourth argument is false only for the font already on tv. It compares tv's content
     * description with this font id in decimal, so tv must already have a content description set.
     * For example, a new text carrying the swissquote_regular id gets false only for the
     * Swissquote regular entry.
     */
    public static void addTextFont(Activity activity, PopupMenuBuilder popupMenu, GridActionSheet actionSheetGrid,
                                   final TextView tv, String fontName, final int fontId) {
        // Picking a font applies it and closes the whole popup menu rather than returning to it
        // (FontItemClick).
        actionSheetGrid.addFontItem(fontName, fontId,
                true,
                !tv.getContentDescription().equals(String.valueOf(fontId)),
                new FontItemClick(activity, tv, fontId, popupMenu));
    }

    /**
     * The id is stored in the content description before the font is loaded. As a result, the
     * description records the requested id even when loading fails and the typeface stays
     * unchanged.
     */
    public static void applyTextFont(Context context, TextView tv, int fontId) {
        tv.setContentDescription(String.valueOf(fontId));
        // Zero is reserved for the system font, and the system entry in changeFont passes it.
        if (fontId != 0) {
            try {
                // ResourcesCompat.getFont throws Resources.NotFoundException for an id it cannot
                // resolve. The catch below logs the exception and leaves the previous typeface in
                // place.
                Typeface typeface = ResourcesCompat.getFont(context, fontId);
                tv.setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null typeface with NORMAL style returns the view to the platform default font.
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Swaps the popup menu for a three-column grid of left, center and right alignment items. Each
     * item only changes tv's gravity, and closing the grid brings the menu back.
     */
    private static void setAlign(Activity activity, PopupMenuBuilder popupMenu, TextView tv) {
        popupMenu.hide();

        final GridActionSheet actionSheetGrid = new GridActionSheet(activity);
        actionSheetGrid.columns = 3;
        actionSheetGrid.showCancelButton = true;
        actionSheetGrid.addCloseButton();
        actionSheetGrid.customBackground = true;
        actionSheetGrid.addTextItem(R.drawable.ic_l_align_left, activity.getString(R.string.left),
                false, false, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // START and END depend on layout direction. In a right-to-left layout,
                        // START puts the text on the right and END puts it on the left.
                        tv.setGravity(Gravity.START);
                    }
                });
        actionSheetGrid.addTextItem(R.drawable.ic_l_align_center, activity.getString(R.string.center),
                false, false, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // CENTER centers the text both vertically and horizontally, matching the
                        // gravity new texts start with.
                        tv.setGravity(Gravity.CENTER);
                    }
                });
        actionSheetGrid.addTextItem(R.drawable.ic_l_align_right, activity.getString(R.string.right),
                false, false, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        tv.setGravity(Gravity.END);
                    }
                });

        // The menu was hidden rather than dismissed at the start of this method, so showing it
        // again returns the same items for the same tv.
        actionSheetGrid.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                popupMenu.showWithAnimation();
            }
        };
        actionSheetGrid.show();
    }

    /**
     * Stores the color in two places: as the fill of the text's own background drawable and as the
     * view id. For example, Color.BLACK (0xFF000000) becomes the id -16777216, and
     * duplicateTextToView reads that id back.
     */
    public static void setBackgroundColor(Activity activity, View view, int color) {
        // The drawable is obtained from resources on every call, mutated so it no longer shares its
        // state with the other texts' backgrounds, and then recolored.
        GradientDrawable drawable = (GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_text).mutate();
        // GradientDrawable.setColor sets a single solid fill, replacing whatever fill the bg_text
        // drawable had for this mutated copy only.
        drawable.setColor(color);
        view.setBackground(drawable);
        // The background color is kept as the view id
        view.setId(color);
    }
}

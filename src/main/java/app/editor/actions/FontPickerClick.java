/*
 * Opens a grid sheet of selectable typefaces for one text view, in place of the popup editing
 * menu. A click hides the menu, builds a fresh GridActionSheet, adds one entry per font through
 * TextHelper.addTextFont, attaches a dismiss listener built from the menu and shows the sheet.
 * Every entry passes the same activity, menu, sheet and text view, and only the label and font
 * resource id differ between them. The sheet is rebuilt on each click, so nothing from an earlier
 * sheet is reused.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;

import com.fensavia.circletext.R;
import com.fensavia.circletext.helper.TextHelper;

/**
 * All three fields are final and set once in the constructor, so every click works on the same
 * menu and text view.
 */
public final class FontPickerClick implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder editor;
    public final TextView textView;

    public FontPickerClick(Activity activity, PopupMenuBuilder popupMenuBuilder, TextView textView) {
        this.activity = activity;
        this.editor = popupMenuBuilder;
        this.textView = textView;
    }

    /**
     * The fields are copied into locals and only the locals are used below; since the fields are
     * final this reads the same values.
     */
    public final void onClick(View view) {
        Activity activity = this.activity;
        PopupMenuBuilder popupMenuBuilder = this.editor;
        TextView textView = this.textView;
        // Hiding the menu first keeps it from sitting under the sheet; bringing it back is left to
        // the dismiss listener set near the end of this method.
        popupMenuBuilder.hide();
        // A new sheet is built on each click, so edits to the entry list below take effect the
        // next time the picker opens.
        GridActionSheet gridActionSheet = new GridActionSheet(activity);
        // The 102 addTextFont calls below, at three per row, fill exactly 34 rows; adding or
        // removing one entry leaves a partial last row.
        gridActionSheet.columns = 3;
        // The system entry is the only one whose label comes from a string resource and the only
        // one passing 0 instead of an R.font id. Android never assigns 0 as a resource id, so this
        // entry cannot name a bundled font file.
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, activity.getString(R.string.system), 0);
        // The remaining labels are fixed English strings, so they appear unchanged in every
        // locale; each pairs with the R.font resource on the same line.
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Avo", R.font.avo);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Avo bold", R.font.avo_bold);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Avo bold italic", R.font.avo_bold_italic);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Avo italic", R.font.avo_italic);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Baby you are a star", R.font.baby_you_are_a_star);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Be cool", R.font.be_cool);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Billo", R.font.billo);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Block", R.font.block);
        // Labels need not match resource names. Here "Bostly" loads bostly_script, and further
        // down "Coder's crux" loads coder_is_crux and "Cottage & farmhouse dots" loads
        // cottage_farmhouse_fill. Trace a font by its resource id, not by its label.
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Bostly", R.font.bostly_script);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Bree serif", R.font.bree_serif);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Bulgary", R.font.bulgary);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Carington", R.font.carington);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cheeky rabbit", R.font.cheeky_rabbit);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cherry swash", R.font.cherry_swash);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Childish reverie", R.font.childish_reverie);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cintra", R.font.cintra);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Claytonia", R.font.claytonia);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Clouds caprice", R.font.clouds_caprice);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Coder's crux", R.font.coder_is_crux);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Consent", R.font.consent);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cotdien", R.font.cotdien);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cottage & farmhouse", R.font.cottage_farmhouse);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cottage & farmhouse dots", R.font.cottage_farmhouse_fill);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Cucho", R.font.cucho);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Curly", R.font.curly);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Dear Jane", R.font.dear_jane);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Desyrel", R.font.desyrel);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Dominique", R.font.dominique);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Egory castle", R.font.egory_castle);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Elodie", R.font.elodie);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Erika ormig", R.font.erika_ormig);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Evergreen", R.font.evergreen);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Every movie every night", R.font.every_movie_every_night);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Fancy melody", R.font.fancy_melody);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Feather", R.font.feather);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Fester", R.font.fester);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Freude", R.font.freude);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Gallery modern", R.font.gallery_modern);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Gang of three", R.font.gang_of_three);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Grand hotel", R.font.grand_hotel);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Grandma", R.font.grandma);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Hand of sean pro", R.font.hand_of_sean_pro);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Harabara", R.font.harabara);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Hello headline", R.font.hello_headline);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Hole hearted", R.font.hole_hearted);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Holly cakes", R.font.holly_cakes);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Hero", R.font.hero);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Jealous", R.font.jealous);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Jonitha script", R.font.jonitha_script);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Kahitna", R.font.kahitna);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Kelso", R.font.kelso);
        // Families with several weights, like this one, get one entry per resource file, so each
        // weight is picked as a separate font rather than as a style of one family.
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Kelson sans bold", R.font.kelson_sans_bold);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Kelson sans light", R.font.kelson_sans_light);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Kelson sans regular", R.font.kelson_sans_regular);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Lalola", R.font.lalola);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Larch shaded", R.font.larch_shaded);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Leosler", R.font.leosler);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Little pea", R.font.little_pea);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Marsh field cursive", R.font.marsh_field_cursive);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Merge", R.font.merge);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Mijas ultra", R.font.mijas_ultra);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Momento", R.font.momento);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Monthoers", R.font.monthoers);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Mothica", R.font.mothica);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Nabila", R.font.nabila);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Olivier", R.font.olivier);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "One Day", R.font.one_day);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Owah tagu siam", R.font.owah_tagu_siam);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Palaima LC", R.font.palaima_lc);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Pequena neo bold", R.font.pequena_neo_bold);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Pequena neo regular", R.font.pequena_neo_regular);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Piron", R.font.piron);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Poky", R.font.poky);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Pony", R.font.pony);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Road brush", R.font.road_brush);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Roger type", R.font.roger_type);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Rounded", R.font.rounded);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Russell", R.font.russell);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Servetica", R.font.servetica);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Sign painter house script", R.font.sign_painter_house_script);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Snail", R.font.snail);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Square", R.font.square);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Stanley", R.font.stanley);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Summer show", R.font.summer_show);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Swissquote medium", R.font.swissquote_medium);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Swissquote regular", R.font.swissquote_regular);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Tamarindo", R.font.tamarindo);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Tango", R.font.tango);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Tattoo", R.font.tattoo);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Titillium bold", R.font.titillium_bold);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Titillium light", R.font.titillium_light);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Titillium medium", R.font.titillium_medium);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Top secret", R.font.top_secret);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Traveling typewriter", R.font.traveling_typewriter);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Truffaux pro", R.font.truffaux_pro);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Untold story", R.font.untold_story);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Water", R.font.water);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Wednesday", R.font.wednesday);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Yipes", R.font.yipes);
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Zelda sans", R.font.zelda_sans);
        // Entries are added in call order, ending with this one. A new font needs a file under
        // res/font, so that R.font generates its id, plus one more addTextFont call here.
        TextHelper.addTextFont(activity, popupMenuBuilder, gridActionSheet, textView, "Zero", R.font.zero);

        // Set before show() so the listener is in place however the sheet closes; it receives the
        // same menu that was hidden at the start of this method.
        gridActionSheet.dismissListener = new EditorDismissCallback(popupMenuBuilder);

        // show() comes last, so the sheet opens only after all entries and the dismiss listener
        // are attached.
        gridActionSheet.show();
    }
}

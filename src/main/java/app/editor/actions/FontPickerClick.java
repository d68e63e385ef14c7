package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;

import com.fensavia.circletext.R;

/**
 * Shows a three-column grid of fonts for one text view. The popup menu is hidden while the grid is
 * open.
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

    public final void onClick(View view) {
        Activity activity = this.activity;
        PopupMenuBuilder popupMenuBuilder = this.editor;
        TextView textView = this.textView;
        popupMenuBuilder.hide();
        GridActionSheet gridActionSheet = new GridActionSheet(activity);
        gridActionSheet.columns = 3;
        // The first entry uses the localized "system" label and resource id 0, which is
        // Resources.ID_NULL rather than a font. It is the only entry that does not pass an R.font
        // id.
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, activity.getString(R.string.system), 0);
        // Every entry passes the same activity, menu, sheet and text view; only the label and the
        // font resource vary. These labels are literal strings, not string resources, so they are
        // the same in every locale.
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Avo", R.font.avo);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Avo bold", R.font.avo_bold);
        // Weights and styles such as bold, italic or light are separate font resources with their
        // own entries, not variants produced at runtime.
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Avo bold italic", R.font.avo_bold_italic);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Avo italic", R.font.avo_italic);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Baby you are a star", R.font.baby_you_are_a_star);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Be cool", R.font.be_cool);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Billo", R.font.billo);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Block", R.font.block);
        // Label and resource are independent arguments. "Bostly" maps to bostly_script, "Coder's
        // crux" to coder_is_crux and "Cottage & farmhouse dots" to cottage_farmhouse_fill, so
        // renaming one does not change the other.
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Bostly", R.font.bostly_script);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Bree serif", R.font.bree_serif);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Bulgary", R.font.bulgary);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Carington", R.font.carington);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cheeky rabbit", R.font.cheeky_rabbit);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cherry swash", R.font.cherry_swash);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Childish reverie", R.font.childish_reverie);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cintra", R.font.cintra);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Claytonia", R.font.claytonia);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Clouds caprice", R.font.clouds_caprice);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Coder's crux", R.font.coder_is_crux);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Consent", R.font.consent);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cotdien", R.font.cotdien);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cottage & farmhouse", R.font.cottage_farmhouse);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cottage & farmhouse dots", R.font.cottage_farmhouse_fill);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Cucho", R.font.cucho);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Curly", R.font.curly);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Dear Jane", R.font.dear_jane);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Desyrel", R.font.desyrel);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Dominique", R.font.dominique);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Egory castle", R.font.egory_castle);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Elodie", R.font.elodie);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Erika ormig", R.font.erika_ormig);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Evergreen", R.font.evergreen);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Every movie every night", R.font.every_movie_every_night);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Fancy melody", R.font.fancy_melody);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Feather", R.font.feather);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Fester", R.font.fester);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Freude", R.font.freude);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Gallery modern", R.font.gallery_modern);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Gang of three", R.font.gang_of_three);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Grand hotel", R.font.grand_hotel);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Grandma", R.font.grandma);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Hand of sean pro", R.font.hand_of_sean_pro);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Harabara", R.font.harabara);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Hello headline", R.font.hello_headline);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Hole hearted", R.font.hole_hearted);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Holly cakes", R.font.holly_cakes);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Hero", R.font.hero);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Jealous", R.font.jealous);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Jonitha script", R.font.jonitha_script);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Kahitna", R.font.kahitna);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Kelso", R.font.kelso);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Kelson sans bold", R.font.kelson_sans_bold);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Kelson sans light", R.font.kelson_sans_light);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Kelson sans regular", R.font.kelson_sans_regular);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Lalola", R.font.lalola);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Larch shaded", R.font.larch_shaded);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Leosler", R.font.leosler);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Little pea", R.font.little_pea);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Marsh field cursive", R.font.marsh_field_cursive);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Merge", R.font.merge);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Mijas ultra", R.font.mijas_ultra);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Momento", R.font.momento);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Monthoers", R.font.monthoers);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Mothica", R.font.mothica);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Nabila", R.font.nabila);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Olivier", R.font.olivier);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "One Day", R.font.one_day);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Owah tagu siam", R.font.owah_tagu_siam);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Palaima LC", R.font.palaima_lc);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Pequena neo bold", R.font.pequena_neo_bold);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Pequena neo regular", R.font.pequena_neo_regular);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Piron", R.font.piron);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Poky", R.font.poky);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Pony", R.font.pony);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Road brush", R.font.road_brush);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Roger type", R.font.roger_type);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Rounded", R.font.rounded);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Russell", R.font.russell);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Servetica", R.font.servetica);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Sign painter house script", R.font.sign_painter_house_script);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Snail", R.font.snail);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Square", R.font.square);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Stanley", R.font.stanley);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Summer show", R.font.summer_show);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Swissquote medium", R.font.swissquote_medium);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Swissquote regular", R.font.swissquote_regular);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Tamarindo", R.font.tamarindo);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Tango", R.font.tango);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Tattoo", R.font.tattoo);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Titillium bold", R.font.titillium_bold);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Titillium light", R.font.titillium_light);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Titillium medium", R.font.titillium_medium);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Top secret", R.font.top_secret);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Traveling typewriter", R.font.traveling_typewriter);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Truffaux pro", R.font.truffaux_pro);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Untold story", R.font.untold_story);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Water", R.font.water);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Wednesday", R.font.wednesday);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Yipes", R.font.yipes);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Zelda sans", R.font.zelda_sans);
        b.b.k.r.a(activity, popupMenuBuilder, gridActionSheet, textView, "Zero", R.font.zero);

        // Set after all items are added and before show(), so it is in place for every way the
        // sheet can close.
        gridActionSheet.dismissListener = new EditorDismissCallback(popupMenuBuilder);

        gridActionSheet.show();
    }
}

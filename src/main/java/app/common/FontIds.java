package app.common;

import com.fensavia.circletext.R;

/** Font resource ids, read through this class; each one is the id R gives the font of that name. */
public final class FontIds {
    public static final int swissquote_regular = R.font.swissquote_regular;
}

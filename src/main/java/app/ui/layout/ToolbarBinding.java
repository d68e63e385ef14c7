/*
 * Holds four view references of one horizontally scrolling toolbar layout, each set once by the
 * constructor.
 */
package app.ui.layout;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ToolbarBinding {
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final HorizontalScrollView horizontalArea;
    public final LinearLayout toolbarRow;

    /**
     * The parameter order (leftSnap, contentArea, rightSnap, scrollContainer) differs from the
     * field order. leftSnap and rightSnap share a type, so swapping them compiles.
     */
    public ToolbarBinding(RelativeLayout leftSnap, LinearLayout contentArea,
            RelativeLayout rightSnap, HorizontalScrollView scrollContainer) {
        this.leftPanel = leftSnap;
        this.toolbarRow = contentArea;
        this.rightPanel = rightSnap;
        this.horizontalArea = scrollContainer;
    }
}

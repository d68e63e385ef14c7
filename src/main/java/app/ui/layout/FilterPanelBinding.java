/*
 * Holds thirteen view references of one filter panel layout as final fields, each set once by the
 * constructor.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class FilterPanelBinding {
    public final RelativeLayout bottomPanel;
    public final LinearLayout buttonPanel;
    public final View divider;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final RelativeLayout overlayPanel;
    public final RelativeLayout rightPanel;
    public final ScrollView scrollArea;
    public final SeekBar seekBar;
    public final LinearLayout sidePanel;
    public final RelativeLayout topPanel;

    /**
     * Names do not match their targets. topToolbar fills bottomPanel, bottomToolbar fills
     * sidePanel, leftTools fills buttonPanel, rightTools fills rightPanel and centerContent fills
     * overlayPanel. root, topToolbar, rightTools and centerContent are all RelativeLayout, and
     * labelA to labelD are all TextView, so arguments swapped within one type compile but bind the
     * wrong view.
     */
    public FilterPanelBinding(RelativeLayout root, RelativeLayout topToolbar,
            LinearLayout bottomToolbar, LinearLayout leftTools,
            RelativeLayout rightTools, RelativeLayout centerContent,
            ScrollView centerScroll, SeekBar progressBar,
            TextView labelA, TextView labelB,
            TextView labelC, TextView labelD,
            View dividerLine) {
        this.topPanel = root;
        this.bottomPanel = topToolbar;
        this.sidePanel = bottomToolbar;
        this.buttonPanel = leftTools;
        this.rightPanel = rightTools;
        this.overlayPanel = centerContent;
        this.scrollArea = centerScroll;
        this.seekBar = progressBar;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.divider = dividerLine;
    }
}

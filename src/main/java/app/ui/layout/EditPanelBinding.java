/*
 * Holds twelve view references of one edit panel layout as final fields, each set once by the
 * constructor.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class EditPanelBinding {
    public final RelativeLayout bottomPanel;
    public final RelativeLayout centerPanel;
    public final LinearLayout buttonPanel;
    public final View divider;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final ScrollView scrollArea;
    public final SeekBar seekBar;
    public final LinearLayout sidePanel;
    public final RelativeLayout topPanel;

    /**
     * Parameters do not follow the field order. topToolbar fills bottomPanel, bottomToolbar fills
     * sidePanel, contentArea (fourth) fills centerPanel and leftTools (fifth) fills buttonPanel.
     * root, topToolbar and contentArea are all RelativeLayout, and the four labels are all
     * TextView, so a same-type swap compiles but binds the wrong view.
     */
    public EditPanelBinding(RelativeLayout root, RelativeLayout topToolbar,
            LinearLayout bottomToolbar, RelativeLayout contentArea,
            LinearLayout leftTools, ScrollView centerScroll,
            SeekBar progressBar,
            TextView labelA, TextView labelB,
            TextView labelC, TextView labelD,
            View dividerLine) {
        this.topPanel = root;
        this.bottomPanel = topToolbar;
        this.sidePanel = bottomToolbar;
        this.buttonPanel = leftTools;
        this.centerPanel = contentArea;
        this.scrollArea = centerScroll;
        this.seekBar = progressBar;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.divider = dividerLine;
    }
}

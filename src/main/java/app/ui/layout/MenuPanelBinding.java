/*
 * Holds eight view references of one menu panel layout as final fields, each set once by the
 * constructor.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class MenuPanelBinding {
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final ScrollView scrollArea;
    public final LinearLayout sidePanel;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;

    /**
     * topContent fills sidePanel, bottomContent fills scrollArea, and action1 to action4 fill
     * labelA to labelD in that order. Swapping two TextView arguments still compiles.
     */
    public MenuPanelBinding(RelativeLayout left, RelativeLayout right,
            LinearLayout topContent, ScrollView bottomContent,
            TextView action1, TextView action2, TextView action3, TextView action4) {
        this.leftPanel = left;
        this.rightPanel = right;
        this.sidePanel = topContent;
        this.scrollArea = bottomContent;
        this.labelA = action1;
        this.labelB = action2;
        this.labelC = action3;
        this.labelD = action4;
    }
}

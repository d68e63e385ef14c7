/*
 * Holds twelve view references of one crop panel layout as final fields, each set once by the
 * constructor.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class CropPanelBinding {
    public final RelativeLayout bottomPanel;
    public final RelativeLayout centerPanel;
    public final View dividerBottom;
    public final View dividerTop;
    public final LinearLayout leftPanel;
    public final RelativeLayout overlayPanel;
    public final LinearLayout rightPanel;
    public final ScrollView scrollArea;
    public final TextView subtitleText;
    public final RelativeLayout topPanel;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameter names differ from the fields they fill. root goes to topPanel, actionBar to
     * bottomPanel, contentArea to centerPanel, filtersContainer to overlayPanel, collapseDivider
     * to dividerTop and actionsDivider to dividerBottom. Four parameters are RelativeLayout, three
     * are TextView and two are View, so arguments of the same type passed in the wrong order still
     * compile but bind the wrong view.
     */
    public CropPanelBinding(RelativeLayout root, RelativeLayout actionBar,
            RelativeLayout contentArea, LinearLayout toolsPanel,
            LinearLayout actionsPanel, RelativeLayout filtersContainer,
            ScrollView filtersScroll, TextView labelA,
            TextView labelB, TextView labelC,
            View collapseDivider, View actionsDivider) {
        this.topPanel = root;
        this.bottomPanel = actionBar;
        this.centerPanel = contentArea;
        this.leftPanel = toolsPanel;
        this.rightPanel = actionsPanel;
        this.overlayPanel = filtersContainer;
        this.scrollArea = filtersScroll;
        this.titleText = labelA;
        this.subtitleText = labelB;
        this.valueText = labelC;
        this.dividerTop = collapseDivider;
        this.dividerBottom = actionsDivider;
    }
}

package app.file.model;

/**
 * One row of a MenuAdapter list (the drawer menu and the settings list). subtitle is the second
 * line of text; the settings code rewrites it with sizes and states, and MenuAdapter shows it.
 */
public class DrawerMenuItem {

    public int iconRes;
    public String title;
    public String subtitle;
    public boolean isTitle;
    public boolean disabled;
    public boolean highlighted = false;
    public boolean showCheckbox;
    public boolean checked;
    /**
     * 0 shows the default arrow.
     */
    public int rightIconRes = 0;

    public DrawerMenuItem(int iconRes, String title, String subtitle, boolean isTitle,
                          boolean disabled, boolean showCheckbox, boolean checked) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.isTitle = isTitle;
        this.disabled = disabled;
        this.showCheckbox = showCheckbox;
        this.checked = checked;
    }
}

package app.ui.selection;

/**
 * Empty marker interface. It declares no methods.
 */
public interface SelectionMarker {
}

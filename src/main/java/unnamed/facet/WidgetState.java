package unnamed.facet;

/**
 * The state an editable widget shows, as the detail editors hand it out (AbstractDetailEditor.getState:
 * the modulator edited). Not the loading state of a content view (unnamed.WidgetState).
 */
public interface WidgetState
{
}

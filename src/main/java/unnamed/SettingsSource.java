package unnamed;

/**
 * Marker interface: adds no members to SourceNode, only a distinct type.
 */
public interface SettingsSource extends SourceNode {
    /** The style the widgets of the source are drawn in. */
    Style getStyle();

    /** The style of a settings source: it hands on the style settings it accepts. */
    interface Style {
        StyleSettings getAcceptor();
    }
}

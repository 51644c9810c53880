package unnamed;

/**
 * Marker interface: adds no members to SourceNode, only a distinct type.
 */
public interface SettingsSource extends SourceNode {
}

package unnamed;

/**
 * A device source that is a plug-in: its title and subtitle, its editable name, and the editor
 * it brings for its voices (MPE), or null when it has none.
 */
public interface PluginSource extends DeviceSource {
    String getTitle();

    String getSubtitle();

    TextValue getNameProperty();

    SourceEditor getEditor();
}

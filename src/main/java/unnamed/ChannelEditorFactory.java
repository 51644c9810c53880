package unnamed;

/**
 * Makes the editor of one note channel.
 */
public interface ChannelEditorFactory {
    Component createEditor(ParameterNode node);
}

package unnamed;

import com.drarovan.flt.widget.core.timeline.ChannelListWidgetBase;

/**
 * Creates the widgets of the items of a clip editor.
 */
public interface EditorItemFactory extends ChannelEditorFactory {
    Component createNoteItem(AbstractSlotContainer item);

    Component createEventItem(ParameterNode node);

    /** The editor of a parameter node is its event item. */
    @Override
    default Component createEditor(final ParameterNode node) {
        return createEventItem(node);
    }

    Component createParameterItem(AbstractSlotContainer clip, String id);

    Component createLaneItem(Lane item);

    Component createDefaultItem(AbstractSlotContainer item);

    ChannelListWidgetBase createChannelList(AbstractSlotContainer item, EditorItemFactory factory, boolean flag);
}

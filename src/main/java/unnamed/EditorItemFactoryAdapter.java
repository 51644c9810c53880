/*
 * Adapts a TimelineEditorBase to EditorItemFactory by forwarding each item request to the editor's
 * matching create method. The exception is the channel list, which ChannelListWidgetFactory builds
 * without consulting the editor.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.ChannelListWidgetBase;
import com.drarovan.flt.widget.core.timeline.ChannelListWidgetFactory;

class EditorItemFactoryAdapter implements EditorItemFactory
{
   final TimelineEditorBase editor;

   EditorItemFactoryAdapter (TimelineEditorBase editor)
   {
      this.editor = editor;
   }

   @Override
   public Component createNoteItem (AbstractSlotContainer item)
   {
      // The container must really be a ClipTimelineView; any other AbstractSlotContainer throws
      // ClassCastException here.
      return editor.createNoteItem ((ClipTimelineView) item);
   }

   @Override
   public Component createEventItem (ParameterNode node)
   {
      return editor.createEventItem (node);
   }

   @Override
   public Component createParameterItem (AbstractSlotContainer clip, String id)
   {
      return editor.createParameterItem (clip, id);
   }

   @Override
   public Component createLaneItem (Lane item)
   {
      return editor.createLaneItem (item);
   }

   @Override
   public Component createDefaultItem (AbstractSlotContainer item)
   {
      return editor.createDefaultItem (item);
   }

   @Override
   public ChannelListWidgetBase createChannelList (AbstractSlotContainer container, EditorItemFactory factory,
      boolean withHeader)
   {
      // The factory argument is passed through, so the caller decides which factory the channel
      // list uses.
      return ChannelListWidgetFactory.create (container, factory, withHeader);
   }
}

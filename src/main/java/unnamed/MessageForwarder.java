/*
 * Defers a clip-insertion message: when asked to write, it passes the writer, with its stored
 * index and handler, to the owning track's onClipInserted.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class MessageForwarder
    extends ProductDefinition
{

  final int index;
  final ClipEditorBase handler;
  final Track2 owner;

  MessageForwarder(Track2 track, int index, ClipEditorBase handler)
  {
    this.owner = track;
    this.index = index;
    this.handler = handler;
  }

  @Override
  protected void write(MessageWriter writer)
  {
    this.owner.onClipInserted(writer, this.index, this.handler);
  }

}

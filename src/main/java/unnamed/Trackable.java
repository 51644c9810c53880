package unnamed;

import com.drarovan.ramona.core.Binding;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An item that may belong to a track. Besides the binding that refers to it, it answers its type
 * and itself at each level of its class chain (item, context, editor, component, delegate, group).
 */
public interface Trackable
{
  Binding getReference();

  boolean isTrack();

  /** Whether the item is bound to a track; by default each track item is. */
  default boolean hasTrack()
  {
    return isTrack();
  }

  ItemType getItemType();

  AbstractItem asAbstractItem();

  Device2 asDevice();

  Context2 asContext();

  Peer getPeer();

  Editor asEditor();

  PeerInput getPeerInput();

  Component asComponent();

  PeerTiming getPeerTiming();

  EditorDelegate getEditorDelegate();

  Group asGroup();

  Clip2 getClip();
}

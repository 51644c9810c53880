package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectReference;
import java.util.HashMap;

import com.drarovan.ramona.core.Context2;

/**
 * The accessors that NamedObjectBase answers: itself at each level of its widget chain, and the
 * type descriptors of those levels.
 */
public interface NamedObjectAccess
{
  PeerLayout asContainer();

  PaddedBox asBase();

  Device2 asLocatable();

  Context2 asCoreObject();

  PeerStyle asSlot();

  PeerBounds asNode();

  EditorBounds asPort();

  PeerInput asRegion();

  Component asElement();

  PeerTiming asLink();

  EditorDelegate asSource();

  Clip2 asHost();
    EditorStyle asHandle();
    Group asTarget();
}

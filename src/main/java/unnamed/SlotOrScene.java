package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A launcher slot or a scene, as tests address them.
 */
public interface SlotOrScene {

  ProjectDocument getDocument();

  /** The track the slot lies in, or null for a scene (which spans the tracks). */
  com.drarovan.flt.document.core.iface.TrackBase getTrack();

  /** The index of the slot (or scene) in the launcher. */
  int getSlotIndex();
}

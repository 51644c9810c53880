package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The change guard of an edit that moves scenes of a track to a new index; it is acquired before
 * the edit and released after it.
 */
class SceneReorderGuard extends ProductDefinition {
  private final TypedNode owner;
  private final int[] positions;
  private final int newIndex;

  SceneReorderGuard(TypedNode owner, int[] positions, int newIndex) {
    this.owner = owner;
    this.positions = positions;
    this.newIndex = newIndex;
  }

  @Override
  protected void write(MessageWriter writer) {
    writer.append("SceneReorderGuard " + positions.length + " scenes to " + newIndex);
  }
}

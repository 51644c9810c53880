package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The change guard of an edit that imports files into the arranger of a track; it is acquired
 * before the edit and released after it.
 */
class ArrangerImportGuard extends ProductDefinition {
  private final TypedNode owner;
  private final ImportFiles files;
  private final boolean copy;

  ArrangerImportGuard(TypedNode owner, ImportFiles files, boolean copy) {
    this.owner = owner;
    this.files = files;
    this.copy = copy;
  }

  @Override
  protected void write(MessageWriter writer) {
    writer.append("ArrangerImportGuard " + files.size() + " files");
  }
}

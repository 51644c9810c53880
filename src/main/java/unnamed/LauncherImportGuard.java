package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The change guard of an edit that imports files into the launcher of a track at a scene; it is
 * acquired before the edit and released after it.
 */
class LauncherImportGuard extends ProductDefinition {
  private final TypedNode owner;
  private final ImportFiles files;
  private final int index;
  private final boolean append;

  LauncherImportGuard(TypedNode owner, ImportFiles files, int index, boolean append) {
    this.owner = owner;
    this.files = files;
    this.index = index;
    this.append = append;
  }

  @Override
  protected void write(MessageWriter writer) {
    writer.append("LauncherImportGuard " + files.size() + " files at scene " + index);
  }
}

package unnamed;

import java.util.List;

/**
 * Files being imported.
 */
public interface ImportFiles extends TempoContext {

  List getFiles();

  int size();
}

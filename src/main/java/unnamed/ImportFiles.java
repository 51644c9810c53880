package unnamed;

import java.util.List;

/**
 * Files being imported.
 */
public interface ImportFiles {

  List getFiles();

  int size();
}

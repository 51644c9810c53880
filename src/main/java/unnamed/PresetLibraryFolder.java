package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A preset library location shown as a folder.
 */
public class PresetLibraryFolder extends FolderItem
{
  public PresetLibraryFolder()
  {
  }
}

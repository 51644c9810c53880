package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The path of a file reference, as a model object.
 */
public class PathValue extends Group
{
  private String filePath = "";

  public String getFilePath()
  {
    return filePath;
  }

  public void setFilePath(final String path)
  {
    this.filePath = path == null ? "" : path;
  }
}

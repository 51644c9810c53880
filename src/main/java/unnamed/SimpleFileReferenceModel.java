package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A reference to one file item: its name, its path, its kind and the file item itself. The file
 * reference type reads and writes the fields directly.
 */
public class SimpleFileReferenceModel extends Group implements FileReferenceModel
{
  NameValue name;
  PathValue path;
  FileKind kind;
  FileItem fileItemReference;

  public SimpleFileReferenceModel()
  {
  }

  public Group getName()
  {
    return name;
  }

  /** The path field (a PathValue); getPath stays the object's place in the model. */
  public Group getPathValue()
  {
    return path;
  }

  public Group getKind()
  {
    return kind;
  }

  public Group getFileItemReference()
  {
    return fileItemReference;
  }
}

package unnamed;

import java.io.File;

/**
 * Base of the documents stored in a file: the file and the prefix it was opened under, the type
 * of file and the view mode it opens in.
 */
public abstract class DocumentFileBase implements FileDocument, com.drarovan.ramona.core.Context2
{
  private String prefix;
  private File file;
  private ProjectManager partition;
  private Object fileType;
  private ViewMode viewMode;
  private boolean initialized;

  protected DocumentFileBase()
  {
  }

  protected void initDocument(final String prefix, final File file, final ProjectManager partition)
  {
    this.prefix = prefix;
    this.file = file;
    this.partition = partition;
  }

  /** Sets the fields that depend on the kind of file. */
  protected void initFileFields()
  {
    configureFileType();
  }

  protected abstract void configureFileType();

  protected void setFileType(final Object fileType, final ViewMode viewMode)
  {
    this.fileType = fileType;
    this.viewMode = viewMode;
  }

  public Object getFileType()
  {
    return fileType;
  }

  public ViewMode getViewMode()
  {
    return viewMode;
  }

  protected void finishInit()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public String getPrefix()
  {
    return prefix;
  }

  public File getFile()
  {
    return file;
  }

  public ProjectManager getPartition()
  {
    return partition;
  }

  public abstract FileDocument resolveDocument(ProjectManager partition);

  public abstract ContentType getContentType();

  public boolean isProjectDocument()
  {
    return true;
  }

  public abstract DocumentView createDocumentView(ViewMode mode);
}

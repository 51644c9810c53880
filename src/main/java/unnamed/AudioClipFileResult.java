/*
 * Describes a non-top-level result type, registered with a name and a numeric id, whose instances
 * are AudioClipFile objects. Its single INSTANCE inherits from ResultDescriptor.INSTANCE and adds
 * no properties of its own, and createInstance returns a new AudioClipFile on each call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class AudioClipFileResult extends ResultDescriptor
{
  private AudioClipFileResult()
  {
    super("audio_clip_file_result", 1346);
  }

  @Override
  public void initSuperclass()
  {
    setSuperclass(ResultDescriptor.INSTANCE);
  }

  @Override
  protected void collectProperties(List paramList)
  {
    super.collectProperties(paramList);
  }

  @Override
  public void completeSetup()
  {
    super.completeSetup();
  }

  @Override
  public Class getInstanceClass()
  {
    return AudioClipFile.class;
  }

  protected AudioClipFile createNode()
  {
    return new AudioClipFile();
  }

  @Override
  public boolean isTopLevel()
  {
    return false;
  }

  @Override
  protected Group createInstance()
  {
    return createNode();
  }

  public static final AudioClipFileResult INSTANCE = new AudioClipFileResult();
}

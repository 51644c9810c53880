package unnamed;

/**
 * Where and how automation is written: the write mode of its points.
 */
public interface AutomationWriteContext
{
  Object getWriteMode();
}

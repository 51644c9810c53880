package unnamed;

/**
 * Where and how automation is written: the sink its written points are collected in.
 */
public interface AutomationWriteContext
{
  RenderSink getWriteMode();
}

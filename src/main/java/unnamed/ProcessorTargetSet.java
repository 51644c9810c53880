/*
 * Keeps an ordered copy of the processors a modulation targets, read through an unmodifiable view,
 * a membership test and a count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The processors a modulation targets, in the order they were given.
 */
public class ProcessorTargetSet
{
  private final List processors;

  public ProcessorTargetSet(final Collection processors)
  {
    // Copied here, so later changes to the caller's collection do not alter the set; duplicates
    // are kept and counted by size.
    this.processors = new ArrayList(processors);
  }

  public List getProcessors()
  {
    return Collections.unmodifiableList(processors);
  }

  public boolean contains(final Object processor)
  {
    return processors.contains(processor);
  }

  public int size()
  {
    return processors.size();
  }
}

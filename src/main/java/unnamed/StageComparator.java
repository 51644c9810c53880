package unnamed;

import java.util.Comparator;

/**
 * Orders the stages of a bounce by when they were made, so the stage of the first task renders first.
 */
public class StageComparator implements Comparator
{
  @Override
  public int compare(final Object a, final Object b)
  {
    return Integer.compare(((BounceStage) a).getOrder(), ((BounceStage) b).getOrder());
  }
}

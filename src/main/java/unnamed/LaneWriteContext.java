package unnamed;

/**
 * A write context that writes into one lane.
 */
public interface LaneWriteContext extends AutomationWriteContext
{
  AutomationLaneBase getLane();
}

package unnamed;

/**
 * What an automation lane automates: the track's automation target (parameter, track, matching)
 * that is also the value target the lane modulates.
 */
public interface AutomationValueTarget extends AutomationTarget, ValueTarget {
}

package unnamed;

/**
 * A lane of markers, such as cue markers, above a timeline.
 */
public interface MarkerLane extends LanePad
{
}

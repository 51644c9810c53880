package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A lane of a track's timeline.
 */
public interface TimelineLane extends Context2 {
}

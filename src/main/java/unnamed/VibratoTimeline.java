package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The vibrato note expression timeline: the object whose type is VibratoTimelineType.
 */
public class VibratoTimeline extends Group {

    public VibratoTimeline() {
    }
}

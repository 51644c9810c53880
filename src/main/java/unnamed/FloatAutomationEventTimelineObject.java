package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * A timeline of float automation events: the object whose type is FloatAutomationEventTimeline.
 */
public class FloatAutomationEventTimelineObject extends AbstractTimelineBase implements CoreObject {

    public FloatAutomationEventTimelineObject() {
    }
}

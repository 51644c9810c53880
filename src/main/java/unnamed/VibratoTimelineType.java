/*
 * Singleton timeline type named vibrato_note_expression_timeline with id 680 for VibratoTimeline,
 * in the timeline category. onInit registers it in TimelineTypeBase.TYPES, and createGig makes
 * instances with the plain constructor.
 */
package unnamed;

import java.util.List;

public class VibratoTimelineType extends TimelineTypeBase {
    public final static VibratoTimelineType INSTANCE = new VibratoTimelineType();

    private VibratoTimelineType() {
        super("vibrato_note_expression_timeline", 680);
    }

    @Override
    public void onInit() {
        addToList(TimelineTypeBase.TYPES);
    }

    @Override
    protected void addToList(List toList) {
        super.addToList(toList);
        // Registering in a list also sets the not_engine attribute to TRUE, after the base class
        // has added the type.
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public Class getType() {
        return VibratoTimeline.class;
    }

    protected VibratoTimeline createInstance() {
        return new VibratoTimeline();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public String getCategory() {
        return "timeline";
    }

    @Override
    protected com.drarovan.ramona.core.Group createGig() {
        return createInstance();
    }

}

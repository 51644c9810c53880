/*
 * Source that narrows time range, duration and event list to editable types, and adds a looping
 * switch and an event source.
 */
package unnamed;

import com.drarovan.ramona.core.EventSource;

public interface EditableSource extends SourceBase
{
    @Override
    EventRange getTimeRange();
    
    @Override
    DurationInfo getDuration();
    
    @Override
    EventSequence getEventList();
    
    void setLooping(final boolean looping);
    
    EventSource getEventSource();
}

package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A source of timed events: its time range, duration and event list, what describes it, and the
 * views it can be taken as.
 */
public interface SourceBase {

    Object getTimeRange();

    Object getDuration();

    Object getEventList();

    Describable asDescribable();

    Group asGroup();

    Device2 asDevice();

    Context2 asContext();

    Clip2 asClip();
}

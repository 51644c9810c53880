/*
 * Widget adapter that passes a timeline editor to the shared adapter base.
 */
package unnamed;

import com.drarovan.ramona.core.WidgetAdapterBase;

public class ClipWidgetAdapter extends WidgetAdapterBase
{
    public ClipWidgetAdapter(final TimelineEditor timeline) {
        super(timeline);
    }
}

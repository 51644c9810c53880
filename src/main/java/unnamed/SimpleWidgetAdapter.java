/*
 * Widget adapter that hands either a widget source or an automatable document parameter to the
 * shared adapter base, adding nothing else.
 */
package unnamed;

import com.drarovan.ramona.core.WidgetAdapterBase;

public class SimpleWidgetAdapter extends WidgetAdapterBase
{
    public SimpleWidgetAdapter(final WidgetSource source) {
        super(source);
    }

    public SimpleWidgetAdapter(final com.drarovan.flt.document.core.master.device.AutomatableParameter source) {
        super(source);
    }
}

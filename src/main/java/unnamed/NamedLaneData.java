package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationValue;

import java.util.ArrayList;
import java.util.List;

/**
 * One named lane of a clip's content (a note expression such as gain or pan): the automation
 * items it holds and the loop regions over it, in time order.
 */
public class NamedLaneData implements LaneData, RegionList {

    private final String name;
    private final List items = new ArrayList();
    private final List<AutomationValue> regions = new ArrayList<>();

    public NamedLaneData(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public List<AutomationValue> getEntries() {
        return regions;
    }
}

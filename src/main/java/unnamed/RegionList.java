package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationValue;

import java.util.List;

/**
 * The loop regions of a lane, in time order.
 */
public interface RegionList {

    List<AutomationValue> getEntries();
}

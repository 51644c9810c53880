package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The parent of the devices bound to a controller: it names the settings their controller, their
 * enabled state and their selected state are kept under, each created on first use.
 */
public class BoundDeviceType extends Group {

    private AtomObserver controllerSetting;
    private AtomObserver enabledSetting;
    private AtomObserver selectedSetting;

    public BoundDeviceType() {
    }

    public AtomObserver getControllerSetting() {
        if (controllerSetting == null)
            controllerSetting = new AtomObserver("controller", 1, this, null, new Object[0], false);
        return controllerSetting;
    }

    public AtomObserver getEnabledSetting() {
        if (enabledSetting == null)
            enabledSetting = new AtomObserver("enabled", 2, this, null, new Object[0], false);
        return enabledSetting;
    }

    public AtomObserver getSelectedSetting() {
        if (selectedSetting == null)
            selectedSetting = new AtomObserver("selected", 3, this, null, new Object[0], false);
        return selectedSetting;
    }
}

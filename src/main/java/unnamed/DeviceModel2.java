package unnamed;

/**
 * The model of a device as its menu sees it: besides the selection, whether the whole device can
 * be reset, cleared or refreshed, and doing so.
 */
public interface DeviceModel2 extends MenuModel {

    boolean canResetAll();

    boolean canClearAll();

    boolean canRefreshAll();

    void resetAll();

    void clearAll();

    void refreshAll();
}

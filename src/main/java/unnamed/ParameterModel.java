package unnamed;

import java.util.List;

/**
 * A parameter as its context menu sees it: its automation, bindings and modulations, and the
 * actions the menu offers on them.
 */
public interface ParameterModel extends com.drarovan.ramona.core.Context2 {

    TrackContainer getTrackContainer();

    <T> T findAncestor(Class<T> type);

    boolean isAutomationOverridden();

    void abortAutomationOverride();

    boolean hasAutomation();

    boolean canAddAutomationLane();

    Runnable createAddAutomationLaneAction();

    int getBindingCount();

    void resetToDefault();

    boolean canModulate();

    int getModulationCount();

    List getModulationSources();

    void beginModulationMapping();

    void removeModulations();

    void removeMappings();
}

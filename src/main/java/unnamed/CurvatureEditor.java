package unnamed;

import java.util.List;
/**
 * A curvature editor, as the timeline code reads it.
 */
public interface CurvatureEditor {
    boolean cancel();

    void commit();

    void setCurvature(double value);

    void beginEdit(List list, AutomationEvent automationEvent, double value, boolean flag);
}

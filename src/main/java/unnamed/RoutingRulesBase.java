package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.RuleCollector;

/**
 * Base of routing rules.
 */
public abstract class RoutingRulesBase {

    public abstract boolean isEnabled();

    protected void registerRules(RuleCollector gl, ModuleRegistry ms) {
    }

    public abstract RoutingResultBase buildResult(RoutingContext context, Project doc);

    public abstract boolean isRoutable(RoutingContext context, Group gr);

    /** The base check of a tree item: rules route only while they are enabled, and only an item. */
    public boolean isRoutable(RoutingContext context, TreeItem item) {
        return item != null && isEnabled();
    }

    public abstract RoutingPlan buildPlan(RoutingContext context, Project doc);

    public abstract RoutingOutcome buildOutcome(RoutingContext context, Project doc);
}

/*
 * Singleton routing rules for tracks. The rules report themselves as disabled. buildResult,
 * buildPlan and buildOutcome all return a new RoutingResult created with the flag true.
 * registerRules adds six fixed id pairs after the inherited ones. isRoutable narrows the inherited
 * check for device channels: an item passes only if its key resolves to a group that appears in
 * the channel's target list.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.RuleCollector;

public class TrackRoutingRules extends RoutingRulesBase {
    private static final TrackRoutingRules INSTANCE = new TrackRoutingRules();

    public static TrackRoutingRules getInstance() {
        return INSTANCE;
    }

    private TrackRoutingRules() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public RoutingResult createRoutingResult(RoutingContext context, Project doc) {
        return RoutingResult.create(context, doc, true);
    }

    @Override
    protected void registerRules(RuleCollector gl, ModuleRegistry ms) {
        super.registerRules(gl, ms);
        // These pairs are added after the superclass rules, and this rule set does not remove any
        // inherited rule.
        gl.add(ms, 228, 4658);
        gl.add(ms, 835, 4365);
        gl.add(ms, 895, 4377);
        gl.add(ms, 895, 4376);
        gl.add(ms, 895, 602);
        gl.add(ms, 895, 603);
    }

    public boolean isRoutable(RoutingContext context, TreeItem item) {
        boolean result = super.isRoutable(context, item);
        if (result) {
            // The context must be a ChannelRoutingContext, or the cast throws ClassCastException.
            RoutingChannel channel = ((ChannelRoutingContext)context).getChannelSource();
            if (channel instanceof DeviceChannel) {
                DeviceChannel dc = (DeviceChannel)channel;
                Group value = channel.findTarget((Object)item.getKey());
                if (value != null) {
                    // For a device channel, an item whose key resolves to no target, or to one
                    // outside getTargets, is rejected. Other channel kinds keep the base result.
                    result = dc.getTargets().contains(value);
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public RoutingResultBase buildResult(RoutingContext context, Project doc) {
        return createRoutingResult(context, doc);
    }

    @Override
    public boolean isRoutable(RoutingContext context, Group group) {
        // Groups are treated as tree items, and a group that is not a TreeItem throws
        // ClassCastException.
        return isRoutable(context, (TreeItem)group);
    }

    @Override
    public RoutingPlan buildPlan(RoutingContext context, Project doc) {
        return createRoutingResult(context, doc);
    }

    @Override
    public RoutingOutcome buildOutcome(RoutingContext context, Project doc) {
        return createRoutingResult(context, doc);
    }
}

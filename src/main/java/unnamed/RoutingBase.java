package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.Group;

/**
 * The type of a routing: a type whose instances are routing contexts. Routing types hang off
 * NONE, the routing that routes nothing. The values of the property ids a subclass does not
 * handle are kept per context here: setting keeps a value, writing also tells the listeners of
 * the id.
 */
public class RoutingBase extends Device2<Object> {

    /** The routing that routes nothing; the parent of the routing types. */
    public static final RoutingBase NONE = new RoutingBase("no_routing", 0);

    private RoutingBase routing;

    protected RoutingBase(final String name, final int id) {
        super(name, id);
    }

    /**
     * The routing this one stands in for, or null.
     */
    public RoutingBase getRouting() {
        return routing;
    }

    protected void setRouting(final RoutingBase routing) {
        this.routing = routing;
    }

    public void onLoad() {
    }

    protected Group createTarget() {
        return (Group) construct();
    }

    protected void setDoubleValue(final Context context, final int id, final double value) {
        store(context, id, value, false);
    }

    public double getDoubleValue(final Context context, final int id) {
        return doubleValue(context, id);
    }

    public void writeDouble(final Context context, final int id, final double value) {
        store(context, id, value, true);
    }

    public void storeDouble(final Context context, final int id, final double value) {
        store(context, id, value, false);
    }

    public void addListenerTo(final Context context, final int id, final EventListener listener) {
        listen(context, id, listener);
    }

    public void removeListenerFrom(final Context context, final int id, final EventListener listener) {
        unlisten(context, id, listener);
    }

    protected void setValueOf(final Context context, final int id, final EnumValue value) {
        store(context, id, value, false);
    }

    public EnumValue getValueOf(final Context context, final int id) {
        return (EnumValue) valueOf(context, id);
    }

    public void applyValueOf(final Context context, final int id, final EnumValue value) {
        store(context, id, value, true);
    }

    public void storeBusOf(final Context context, final int id, final EventListener listener) {
        listen(context, id, listener);
    }

    public void setBusListenerOf(final Context context, final int id, final EventListener listener) {
        listen(context, id, listener);
    }
}

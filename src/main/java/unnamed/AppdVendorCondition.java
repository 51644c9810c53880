/*
 * Singleton condition named "APPD_vendor". It succeeds only when the context's device info is a
 * PluginDeviceInfo whose vendor equals the given string, and fails for any other device info.
 */
package unnamed;

public class AppdVendorCondition extends NamedCondition {
    private AppdVendorCondition() {
        super("APPD_vendor");
    }

    @Override
    public Task evaluate(ConditionContext context, ConditionScope scope, ConditionArgs args, String vendor) {
        // The context must be a DeviceConditionContext, or this cast throws.
        DeviceInfo info = ((DeviceConditionContext) context).getDeviceInfo();
        if (!(info instanceof PluginDeviceInfo)) {
            return FailedTask.instance();
        } else {
            return !((PluginDeviceInfo) info).getVendor().equals(vendor) ? FailedTask.instance() : SucceededTask.instance();
        }
    }

    public static AppdVendorCondition getInstance() {
        return instance;
    }

    private static final AppdVendorCondition instance = new AppdVendorCondition();
}

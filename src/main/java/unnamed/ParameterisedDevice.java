/*
 * A parameter device built through create, which runs the base initialisation with the name and
 * passes the remaining numeric settings, parameter info and flag to configure. Its value source is
 * the binding field, which resolve replaces with the scheduler's resolved object and validate
 * checks for a target.
 */
package unnamed;

import com.drarovan.ramona.core.Scheduler;

import com.drarovan.ramona.core.InvariantFailedException;

public class ParameterisedDevice extends ParameterDeviceBase implements ParamProvider {

    public static ParameterisedDevice create(final String name, final double n, final int n2, final double n3, final double n4, final double n5, final double n6, final double n7,
                                             final double n8, final double n9, final DeviceParamInfo deviceParamInfo, final boolean b) {
        ParameterisedDevice result = new ParameterisedDevice();
        result.init(name, n, n2, n3, n4, n5, n6, n7, n8, n9, deviceParamInfo, b);
        result.finishCreate();
        assert Asserts.check(result.isValid());
        return result;
    }

    protected ParameterisedDevice() {
    }

    protected final void init(final String name, final double n, final int n2, final double n3, final double n4, final double n5, final double n6, final double n7, final double n8, final double n9, final DeviceParamInfo deviceParamInfo, final boolean b) {
        super.initParameterDevice(name);
        configure(n, n2, n3, n4, n5, n6, n7, n8, n9, deviceParamInfo, b);
    }

    @Override
    public ValueSource getValueSource() {
        return this.binding;
    }

    @Override
    public void resolve(final Scheduler scheduler) {
        // Without a binding nothing is resolved, and getValueSource then returns null.
        if (this.binding != null) {
            this.binding = (ParamBinding) scheduler.resolve(this.binding);
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // A missing binding passes; only a binding without a target fails.
        assert Asserts.check(this.binding != null ? this.binding.getTarget() != null : true);
    }
}

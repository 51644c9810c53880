/*
 * Device definition that declares an input, two time parameters, two coefficient parameters and an
 * output; the input and output take the device's signal type. create builds an instance, runs init
 * and then initDefaults, and asserts the descriptor is valid before returning it.
 */
package unnamed;

public class NestedAllpassDevice extends DeviceDefinition {
    public static NestedAllpassDevice create() {
        NestedAllpassDevice nestedAllpassDevice = new NestedAllpassDevice();
        // create keeps the order of init before initDefaults; the protected constructor does no
        // setup of its own.
        nestedAllpassDevice.init();
        nestedAllpassDevice.initDefaults();
        assert Asserts.isValid(nestedAllpassDevice.getDescriptor());
        return nestedAllpassDevice;
    }

    protected NestedAllpassDevice() {
    }

    protected final void init() {
        super.initialize();
        finishInitialization();
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Set after the inherited defaults, so this name is the one that remains.
        this.setName("Nested Allpass");
    }

    @Override
    protected void createParameters() {
        // Parameters are added input first, then the two times and the two coefficients; the
        // output goes through addOutput instead of add.
        this.add(ParameterFactory.createInput(this.getSignalType()));
        // Both times are given 0.0, 0.1 and 0.05 on a linear curve in seconds; both coefficients
        // below are given -1.0, 1.0 and 0.0 with no unit.
        this.add(ParameterFactory.create(
                "Time 1",
                ValueRange.of(
                        0.0,
                        0.1,
                        0.05,
                        CurveType.LINEAR,
                        ValueUnit.SECONDS
                )
        ));
        this.add(ParameterFactory.create(
                "Time 2",
                ValueRange.of(
                        0.0,
                        0.1,
                        0.05,
                        CurveType.LINEAR,
                        ValueUnit.SECONDS
                )
        ));
        this.add(ParameterFactory.create(
                "Coefficient 1",
                ValueRange.of(
                        -1.0,
                        1.0,
                        0.0,
                        CurveType.LINEAR,
                        ValueUnit.NONE
                )
        ));
        this.add(ParameterFactory.create(
                "Coefficient 2",
                ValueRange.of(
                        -1.0,
                        1.0,
                        0.0,
                        CurveType.LINEAR,
                        ValueUnit.NONE
                )
        ));
        this.addOutput(ParameterFactory.createOutput(this.getSignalType()));
    }
}

package com.drarovan.flt.app.testing;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * Creates the test-side wrapper of a model object: among the wrapper classes whose constructor takes
 * (DrarovanStudioTest, model type), the one with the most specific model type that the object is an
 * instance of.
 */
public final class TestObjectFactory {

    /** The wrapper classes of this package, by simple name. */
    private static final String[] WRAPPERS = {
        "TestAudioSidechainRoutingComponent", "TestCueMarkerTimeline", "TestDecimalValueAtom",
        "TestDecimalValueType", "TestDestinationSelector", "TestDeviceChain", "TestDrumPads",
        "TestFileReference", "TestIndexedValueAtom", "TestIndexedValueType", "TestInstrumentNoteClipEvent",
        "TestInstrumentNoteEvent", "TestInstrumentNoteEventTimeline", "TestItemSelection", "TestLoopRegion",
        "TestMachineSpecificFileLocation", "TestMatrixScene", "TestMatrixSlot", "TestMidiParameterAtom",
        "TestMidiParameterContainer", "TestModulationSourceAtom", "TestModulator", "TestModulatorGrid",
        "TestModule", "TestModuleGrid", "TestNativeDevice", "TestNestedDeviceChain", "TestNestedDeviceChainSlot",
        "TestNoteClipEventTimeline", "TestNoteSidechainRoutingComponent", "TestPackageManager",
        "TestParallelNestedDeviceChainContainer", "TestPermanentAutomationLane", "TestPluginDevice",
        "TestPolyphonicAudioNoteTimeline", "TestPolyphonicInstrumentNoteTimeline", "TestProject",
        "TestSampleReference", "TestTimeSignatureEvent", "TestTimeSignatureTimeline", "TestTrack",
        "TestTrackGroup", "TestTransport"
    };

    private TestObjectFactory() {
    }

    public static TestObject create(DrarovanStudioTest test, Object object) {
        return (TestObject) create(test, object, TestObject.class);
    }

    /**
     * The wrapper of the object that is an instance of base, or null (recorded as a failure) when no
     * wrapper takes the object.
     */
    public static TestComponent create(DrarovanStudioTest test, Object object, Class base) {
        Constructor best = null;
        for (String name : WRAPPERS) {
            final Class type;
            try {
                type = Class.forName(TestObjectFactory.class.getPackage().getName() + "." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!base.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) {
                continue;
            }
            for (Constructor c : type.getConstructors()) {
                final Class[] params = c.getParameterTypes();
                if (params.length == 2 && params[0].isAssignableFrom(test.getClass()) && params[1].isInstance(object)
                    && (best == null || best.getParameterTypes()[1].isAssignableFrom(params[1]))) {
                    best = c;
                }
            }
        }
        if (best == null) {
            test.fail("No test object for " + object.getClass().getName());
            return null;
        }
        try {
            return (TestComponent) best.newInstance(test, object);
        } catch (ReflectiveOperationException e) {
            test.fail("Could not create test object for " + object.getClass().getName(), e);
            return null;
        }
    }
}

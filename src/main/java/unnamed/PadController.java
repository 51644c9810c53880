/*
 * create() sets up pads, configures them, then finishes the build; createMode supplies
 * PadMode.defaultMode(). Node registration sits in an assert and runs only with assertions
 * enabled.
 */
package unnamed;

public class PadController extends PadControllerBase {
    public static PadController create() {
        final PadController controller = new PadController();
        controller.initialize();
        controller.finishBuild();
        assert FloatCore.register(controller.getNode());
        return controller;
    }

    protected PadController() {
    }

    protected final void initialize() {
        super.setupPads();
        this.configurePads();
    }

    @Override
    protected PadMode createMode() {
        return PadMode.defaultMode();
    }
}

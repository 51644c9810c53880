/*
 * Component with one input port named "In" and one output port named "Out", whose delay in frames
 * is read and written through the base's delay value. create builds it in a fixed order: base
 * set-up, then defaults, then completion, then a tree check when assertions are on.
 */
package unnamed;

public class DelayCompensation extends ConfiguredBase implements ComponentContract {
    static final boolean assertionsDisabled = !DelayCompensation.class.desiredAssertionStatus();

    public static DelayCompensation create() {
        DelayCompensation compensation = new DelayCompensation();
        compensation.initialize();
        compensation.complete();
        if (!assertionsDisabled && !Asserts.isValidTree(compensation.getNode())) {
            throw new AssertionError();
        }
        return compensation;
    }

    protected DelayCompensation() {
    }

    protected final void initialize() {
        super.initializeBase();
        this.setupDefaults();
    }

    @Override
    protected void createPorts() {
        this.addInputPort(PortFactory.createInputPort("In"));
        this.addOutputPort(PortFactory.createOutputPort("Out"));
    }

    @Override
    public String getIconPath() {
        return "delay_compensation.svg";
    }

    @Override
    public void setDelayFrames(int frames) {
        // The frame count goes to setDelay unchanged.
        this.setDelay(frames);
    }

    @Override
    public int getDelayFrames() {
        return this.getDelay();
    }
}

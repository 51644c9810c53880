package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of step sequencers: the context they edit, the number of steps, the parts they paint and
 * the values bound to their steps. Built by reset, bindContext and finishInit, in that order.
 */
public abstract class SequencerBase {

    protected StepContext context;
    protected byte stepCount;
    private final List<Object> paintables = new ArrayList<>();
    private final List<Object[]> bindings = new ArrayList<>();
    private boolean valid;

    protected void reset() {
        dispose();
        paintables.clear();
        valid = false;
    }

    protected void bindContext(final StepContext context) {
        this.context = context;
    }

    protected void finishInit() {
        valid = context != null;
    }

    public boolean isValid() {
        return valid;
    }

    protected void addPaintable(final Paintable paintable) {
        paintables.add(paintable);
    }

    /** Sets target to the value of source now and each time source changes, until dispose. */
    protected void bindSource(final Listenable target, final Listenable source) {
        final EventListener listener = event -> target.setValue(source.getValue());
        target.setValue(source.getValue());
        source.addListener(listener);
        bindings.add(new Object[] {source, listener});
    }

    public void setStepCount(final int count) {
        stepCount = (byte) count;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void dispose() {
        for (final Object[] binding : bindings) {
            ((Listenable) binding[0]).removeListener((EventListener) binding[1]);
        }
        bindings.clear();
    }
}

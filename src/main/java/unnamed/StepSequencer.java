/*
 * Builds a step sequencer's steps and places them on a grid of two rows with four columns per
 * segment. create runs initialize and then finishInit before checking validity. Each step is
 * enabled directly when there is no clip source, or bound to the source when there is one. A
 * StepItemListener that looks steps up by index is attached to the host in initialize and removed
 * in dispose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StepSequencer extends SequencerBase {
    public static StepSequencer create(final StepContext context, final SourceProvider provider) {
        final StepSequencer controller = new StepSequencer();
        controller.initialize(context, provider);
        controller.finishInit();
        assert Assertions3.check(controller.isValid());
        return controller;
    }

    protected StepSequencer() {
    }

    protected final void initialize(final StepContext context, final SourceProvider provider) {
        super.reset();
        bindContext(context);
        clipSource = null;
        if (provider != null) {
            clipSource = provider.getListenable();
        }
        stepSettings.getPrimary().setSteps(3);
        stepSettings.getSecondary().setSteps(3);
        final int cntPerSegment = 4;
        final int rows = 2;
        // With a provider the count is fixed at 8. Otherwise it comes from the context, and either
        // way it is stored as a byte.
        stepCount = (byte)((provider != null) ? 8 : context.getStepCount());
        int i;
        // Each full segment of 8 steps fills columns 4*i to 4*i+3 in both rows, row 0 first. For
        // example, 16 steps make two segments, using columns 0-3 and then 4-7.
        for (i = 0; i < stepCount / 8; ++i) {
            for (int row = 0; row < rows; ++row) {
                for (int col = 0; col < cntPerSegment; ++col) {
                    final Step step = Step.create(this, steps.size());
                    if (clipSource == null) {
                        step.setEnabled(true);
                    }
                    else {
                        bindSource(step.getListenable(), clipSource);
                    }
                    steps.add(step);
                    stepSettings.place(step, cntPerSegment * i + col, row);
                }
            }
        }
        // A remainder fills the next segment row by row, up to four steps per row. For example, 13
        // steps leave 5, placed at columns 4-7 of row 0 and column 4 of row 1.
        int missing = stepCount % 8;
        if (missing > 0) {
            assert Assertions3.check(i == stepCount / 8);
            int i2 = 0;
            while (i2 < 2 && missing > 0) {
                int i3 = 0;
                while (i3 < 4 && missing > 0) {
                    final Step step = Step.create(this, steps.size());
                    if (clipSource == null) {
                        step.setEnabled(true);
                    }
                    else {
                        bindSource(step.getListenable(), clipSource);
                    }
                    steps.add(step);
                    stepSettings.place(step, cntPerSegment * i + i3, i2);
                    --missing;
                    ++i3;
                }
                ++i2;
            }
        }
        addPaintable((Paintable)stepSettings);
        // The listener is added once all steps exist, because it looks them up by index.
        context.getHost().addListener(listener);
        assert Assertions3.check(steps.size() == stepCount);
    }

    public void dispose() {
        context.getHost().removeListener(listener);
        super.dispose();
    }

    public void setStepCount(final int count) {
        if (count != stepCount) {
            // Only a change from 8 to 9 adds a step, placed at column 4 of row 0. Any other new
            // count only reaches the superclass.
            if (count == 9) {
                assert Assertions3.check(stepCount == 8);
                assert Assertions3.check(steps.size() == 8);
                final Step step = Step.create(this, steps.size());
                if (clipSource == null) {
                    step.setEnabled(true);
                }
                else {
                    bindSource(step.getListenable(), clipSource);
                }
                steps.add(step);
                stepSettings.place(step, 4, 0);
            }
            super.setStepCount(count);
        }
    }

    /**
     * Steps are kept in creation order, and each step's index is its position in this list, which
     * StepItemListener relies on.
     */
    final List steps = new ArrayList(8);

    private final BooleanValue2 listener = new StepItemListener(this);
    private final StepSettings stepSettings = StepSettings.createDefault();
    private Listenable clipSource;
}

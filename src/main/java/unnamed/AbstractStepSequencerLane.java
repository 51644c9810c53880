/*
 * Lane panel that draws and edits a row of step values. attach takes the step values and a step
 * mask from the lane root and subscribes to both, dispose unsubscribes, and activate and
 * deactivate start and stop observing the mask. The active-step BitSet is rebuilt whenever the
 * step limit, offset or mask changes, and a mask change repaints only steps whose bit flipped.
 * Pixel positions map to step indices through the start and end insets for tooltips, and the
 * context menu copies, pastes and clears steps through StudioApplication's addObject and
 * findObjectOfClass.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.ListChangeEvent;

import java.util.BitSet;

public abstract class AbstractStepSequencerLane extends AbstractLanePanel {

	protected AbstractStepSequencerLane() {
	}

	@Override
	protected final void attach(final LaneRoot root) {
		super.attach(root);
		initLayout();

		final ParameterOwner stepsRoot = root.getStepsRoot();
		// Only a StepValues root is wired in; otherwise steps stays null and no listener is added,
		// which the null checks in dispose allow for.
		if (stepsRoot instanceof StepValues) {
			this.steps = (StepValues) stepsRoot;
			this.steps.addListener(this.stepsListener);
			repaintAll();
		}

		final ParameterOwner maskRoot = root.getMaskRoot();
		// A mask root that is not StepData leaves stepData null, so activate, deactivate and
		// currentStepMask skip it.
		if (maskRoot instanceof StepData) {
			this.stepData = (StepData) maskRoot;
			this.stepData.addListener(this.maskListener);
		}
	}

	@Override
	public void dispose() {
		// Listeners are removed before super.dispose, and the null checks cover roots that attach
		// did not wire.
		if (this.stepData != null) {
			this.stepData.removeListener(this.maskListener);
		}
		if (this.steps != null) {
			this.steps.removeListener(this.stepsListener);
		}
		super.dispose();
	}

	@Override
	protected void activate() {
		super.activate();
		if (this.stepData != null) {
			this.stepData.getObservation().start();
		}
	}

	@Override
	protected void deactivate() {
		super.deactivate();
		if (this.stepData != null) {
			this.stepData.getObservation().stop();
		}
	}

	/**
	 * The stored value count, capped by a positive step limit; a limit of zero or less means no
	 * cap. Example: 16 values with limit 8 gives 8, with limit 0 gives 16, and a null array counts
	 * as 0 values.
	 */
	int getStepCount() {
		final int stepCount = getStepLimit();
		float[] data = this.steps.getValues();
		final int numData = data != null ? data.length : 0;
		if (stepCount > 0) {
			return (int) Math.min(numData, stepCount);
		} else {
			return (int) numData;
		}
	}

	Color3 stepStyleAt(final int index) {
		final int stepCount = getStepCount();
		final Color3 base = getColorScheme().getColorFor(this);
		boolean primaryStep = false;
		// Primary steps get the full lane colour and the rest are mixed 30% toward the background.
		// A count divisible by 4 marks every fourth step (16 steps: 0, 4, 8, 12). Otherwise a
		// count divisible by 3 marks every third step. Otherwise only the middle step counts, when
		// index*2 equals a count above 2 (10 steps: step 5).
		if (stepCount % 4 == 0) {
			primaryStep = (index % 4 == 0);
		} else if (stepCount % 3 == 0) {
			primaryStep = (index % 3 == 0);
		} else if (index * 2 == stepCount && stepCount > 2) {
			primaryStep = true;
		}

		return primaryStep ? base : base.mix(Color3.BACKGROUND, 0.3f);
	}

	float getStepValue(final int index) {
		final float[] values = steps.getValues();
		// A null array or an index past the end reads as 0.
		if (values == null || index >= values.length) {
			return 0.0f;
		}
		return values[index];
	}

	@Override
	protected void setStepLimit(final int stepLimit) {
		super.setStepLimit(stepLimit);
		// The limit and the offset both change which mask positions fall in range, so the mask is
		// rebuilt and the whole lane repainted.
		this.activeMask = currentStepMask();
		repaintAll();
	}

	@Override
	protected void setStepOffset(final int stepOffset) {
		super.setStepOffset(stepOffset);
		this.activeMask = currentStepMask();
		repaintAll();
	}

	/**
	 * Maps an x position to a step index, or -1 when it lies outside the inset area. The step
	 * offset is added, and the result is clamped to the stored values.
	 */
	int stepIndexAt(final double px) {
		final long startX = getStartInset();
		final long endgap = getEndInset();
		final double posFromStart = px - startX;
		// Example: width 200 with insets 20 and 20 leaves a 160-pixel span. px 100 gives 80/160 =
		// 0.5, so with 8 steps and offset 2 the index is floor(4)+2 = 6, then clamped to
		// 0..length-1.
		final double posInData = posFromStart / (getWidth() - startX - endgap);
		if (posInData < 0.0) {
			return -1;
		}
		if (posInData > 1.0) {
			return -1;
		}
		final float[] currentSteps = this.steps.getValues();
		if (currentSteps != null) {
			final int stepCount = this.getStepCount();
			return (int) MathUtil.clamp(Math.floor(posInData * stepCount) + getStepOffset(), 0.0, currentSteps.length - 1);
		}
		// With no stored values, a position inside the span maps to step 0.
		return 0;
	}

	boolean isStepActive(final int index) {
		// A mask not yet built, or an index past its size, counts as inactive.
		if (activeMask != null && index >= 0 && index < activeMask.size()) {
			return activeMask.get(index);
		} else {
			return false;
		}
	}

	protected StepValues getSteps() {
		return this.steps;
	}

	@Override
	public String getTooltipTitle(final double px, final double py) {
		final int step = stepIndexAt(px);
		// Steps are shown 1-based, so index 0 is titled "Step 1".
		return "Step " + (step + 1);
	}

	@Override
	public String getTooltipText(final double px, final double py) {
		final int step = stepIndexAt(px);
		return formatStepValue(step);
	}

	private String formatStepValue(final int stepAt) {
		final StepValues values = this.getSteps();
		final float[] values2 = values.getValues();
		// An index of -1 from stepIndexAt gives an empty tooltip text.
		return stepAt >= 0 && stepAt < values2.length ? this.formatValue(values2[stepAt])
				: "";
	}

	protected abstract String formatValue(final float v);

	@Override
	protected boolean isEditable() {
		return getLaneOptions().isEditable();
	}

	@Override
	protected void populateContextMenu(final ContentBuilder contentBuilder, final double px, final double py,
			final InputModifiers modifiers) {
		super.populateContextMenu(contentBuilder, px, py, modifiers);
		final StepValues currentSteps = getSteps();
		contentBuilder.addItem("Copy Steps", this::copySteps);
		contentBuilder.addItem("Paste Steps", this::pasteSteps);
		// The clear action captures the StepValues that is current when the menu is built.
		contentBuilder.addItem("Clear Steps", () -> currentSteps.clear());

	}

	private void copySteps() {
		// Hands the live StepValues object to the application, where pasteSteps can later find it
		// by class.
		StudioApplication.getInstance().addObject(this.steps);
	}

	private void pasteSteps() {
		// The lookup uses this lane's concrete StepValues class; when nothing is found, paste does
		// nothing.
		final StepValues steps = (StepValues) StudioApplication.getInstance().findObjectOfClass(this.steps.getClass());
		if (steps != null) {
			this.steps.copyFrom(steps);
		}
	}

	@Override
	public Interaction createInteraction(final double px, final double py, final InputModifiers modifiers,
			final DoubleRectangle bounds, final int clickCount) {
		// A drag on the selection button becomes a SelectionInteraction; any other input falls
		// through to the base lane.
		final AbstractDragInteraction selDrag = createDragInteraction(MouseButton.SELECTION, px, py, modifiers, clickCount);
		if (selDrag != null) {
			return new SelectionInteraction(this, selDrag, px, py, modifiers);
		}
		return super.createInteraction(px, py, modifiers, bounds, clickCount);
	}

	/**
	 * Step positions are floored and shifted by the step offset; positions outside 0..count-1 are
	 * dropped.
	 */
	private BitSet currentStepMask() {
		// Length stays zero until steps are wired, so every mask entry is dropped then.
		final int length = this.steps != null ? getStepCount() : 0;
		final BitSet newMask = new BitSet(length);
		if (this.stepData != null) {
			for (int i = 0; i < this.stepData.getCount(); ++i) {
				final double stepIndex = this.stepData.getValue(i, 0);
				// Example: with offset 4 and 8 steps, a mask value of 6.7 floors to 6 and sets bit
				// 2, while 3.0 maps to -1 and is dropped.
				final int index = (int) Math.floor(stepIndex) - getStepOffset();
				if (index >= 0 && index < length) {
					newMask.set(index);
				}
			}
		}
		return newMask;
	}

	private void refreshMask(final ListChangeEvent e) {
		final BitSet newMask = currentStepMask();
		// BitSet.size() is the allocated capacity, a multiple of 64 bits. A missing previous mask
		// or a different capacity forces a full repaint, equal masks repaint nothing, and
		// otherwise only steps whose bit changed are repainted.
		if (activeMask == null || activeMask.size() != newMask.size()) {
			// full refresh needed
			this.repaintAll();
		} else if (!newMask.equals(activeMask)) {
			final int length = newMask.size();
			for (int i = 0; i < length; i++) {
				final boolean b = newMask.get(i);
				if (b != this.activeMask.get(i)) {
					updateStep(i);
				}
			}
		}

		// Stored after the comparison, so the next event is compared against this mask.
		activeMask = newMask;
	}

	private void updateStep(final int step) {
		final int stepCount = getStepCount();
		// Each step's strip is the inset span divided by the step count, with its start floored
		// and width ceiled to cover partial pixels. Example: 160 px over 8 steps is 20 px, so step
		// 3 with a 20 px start inset repaints x 80 to 100.
		final double stepSize = (double) (getWidth() - getStartInset() - getEndInset()) / stepCount;
		repaint(
				(long) Math.floor(getStartInset() + stepSize * step),
				0,
				(long) Math.ceil(stepSize),
				getHeight());
	}

	/**
	 * The listeners are kept in fields so that dispose removes the same instances that attach
	 * added.
	 */
	private EventListener maskListener = e -> refreshMask((ListChangeEvent) e);
	private EventListener stepsListener = e -> onStepsChanged((StepsChangeEvent) e);

	private void onStepsChanged(final StepsChangeEvent e) {
		this.repaintAll();
	}

	private StepData stepData;
	private StepValues steps;
	private BitSet activeMask;
}

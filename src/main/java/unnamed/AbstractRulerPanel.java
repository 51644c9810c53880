package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.MeterType;
import com.drarovan.graphics.GraphicsContext;

import java.util.function.BiConsumer;

/**
 * Abstract implementation for ruler panels.
 *
 */
public abstract class AbstractRulerPanel extends AbstractDeviceBase2 {

	protected AbstractRulerPanel() {
	}

	/**
	 * Semitone units on a vertical axis get a per-semitone grid instead of ruler ticks; every
	 * other unit and orientation goes through RulerPainter with the axis range and curve type.
	 */
	protected void paintRuler(GraphicsContext gc, Orientation orientation, boolean detailed) {
		double min = getMinimum(orientation);
		double max = getMaximum(orientation);
		CurveType curve = getCurveType(orientation);
		NumericUnit unit = getUnit(orientation);
		MeterType preferredMeterType = StudioApplication.getInstance().getPreferences().getDisplaySettings()
				.getMeterType();
		if (unit == NumericUnit.MODULE_SEMITONES && orientation.isVertical()) {
			drawSemitoneGrid(gc);
		} else {
			RulerPainter.paint(
					(BiConsumer<Double, Boolean>) (value, flag) -> drawValue(gc,
							orientation,
							value.doubleValue(),
							flag.booleanValue()),
					(BiConsumer<Double, String>) (value, text) -> drawLabel(gc,
							orientation,
							value.doubleValue(),
							text),
					curve,
					unit,
					min,
					max,
					detailed,
					getPanelSettings().usesPreferredMeterType() ? preferredMeterType : MeterType.PEAK_RMS);
		}
	}

	/**
	 * Draws one row per semitone from -120 to +120; octave rows are outlined, black keys stay unshaded.
	 */
	private void drawSemitoneGrid(GraphicsContext gc) {
		LongRectangle rect = new LongRectangle(0, 0, getWidth(), getHeight());
		for (int i = -120; i <= 120; i++) {
			// Value range is normalised so that i in -120..120 maps to -1..1; each semitone spans
			// 1/120, so ±1/240 (0.0041666...) gives the half-row above and below its centre.
			double ratio = i / 120.0;
			long top = (long) valueToPosition(ratio + 0.004166666666666667);
			long height = (long) valueToPosition(ratio - 0.004166666666666667) - top;
			// Rows not fully inside the panel, with one pixel of margin left and right, are
			// skipped.
			if (rect.containsRect(1, top, getWidth() - 2, height)) {
				// Adding 1200 keeps the operand non-negative so % 12 yields 0..11 for negative i;
				// for example i = -1 gives 1199 % 12 = 11.
				int semitone = (i + 1200) % 12;
				boolean isOctave = semitone == 0;
				boolean isBlack = (semitone == 1 || semitone == 3 || semitone == 6 || semitone == 8
						|| semitone == 10);
				if (isOctave) {
					gc.setColor(Color3.FOREGROUND.withAlpha(0.06f));
					gc.drawRect(0, top, getWidth(), height);
					gc.fillPath();
					gc.setColor(Color3.FOREGROUND.withAlpha(0.1f));
					// Half-pixel offsets place the 1-pixel outline on pixel centres.
					gc.drawRectD(0.5, top + .51, getWidth() - 1, height - 1);
					gc.setStrokeWidth(1.0);
					gc.restoreClip();
				} else if (!isBlack) {
					gc.setColor(Color3.FOREGROUND.withAlpha(0.06f));
					gc.drawRect(0, top, getWidth(), height);
					gc.fillPath();
				}
			}
		}
	}

	protected abstract void drawValue(GraphicsContext gc, Orientation orientation, double value, boolean flag);

	protected abstract void drawLabel(GraphicsContext gc, Orientation orientation, double value, String label);

	// The axis of the ruler as its subclasses supply it.

	/** The value at the start of the axis. */
	protected abstract double getMinimum(Orientation orientation);

	/** The value at the end of the axis. */
	protected abstract double getMaximum(Orientation orientation);

	/** How values are spread along the axis. */
	protected abstract CurveType getCurveType(Orientation orientation);

	/** The unit the axis values are in. */
	protected abstract NumericUnit getUnit(Orientation orientation);

	/** The panel's ruler settings. */
	protected abstract RulerPanelSettings getPanelSettings();

	/** The position, in pixels along the axis, of a normalised value. */
	protected abstract double valueToPosition(double value);
}

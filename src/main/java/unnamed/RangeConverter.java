package unnamed;

/**
 * The display range of a parameter value as a value format reads it: for a reference value
 * (normalized), the lower and upper bound, the step, the base subtracted before display and the
 * number of fraction digits.
 */
public interface RangeConverter {

	/** The number of fraction digits shown. */
	int getIndex(double normalized);

	/** The value subtracted before display. */
	double getBase(double normalized);

	double getLower(double normalized);

	double getUpper(double normalized);

	double getStep(double normalized);
}

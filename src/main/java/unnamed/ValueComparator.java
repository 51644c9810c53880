/*
 * Compares a NumericValue given first with a Number given second, by their double values.
 */
package unnamed;

import java.util.Comparator;

final class ValueComparator implements Comparator<Object> {
	@Override
	public int compare(Object a, Object b) {
		NumericValue storedValue = (NumericValue) a;
		double value = ((Number) b).doubleValue();
		return Double.compare(storedValue.getValue().doubleValue(), value);
	}
}

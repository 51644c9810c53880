package unnamed;

import java.util.Comparator;

/**
 * Orders references by the start of their targets (key 687 of the migration), then by their
 * length (key 38); a target without the value counts as 0.
 */
public class ReferenceComparator implements Comparator<ReferenceWrapper>
{
	public ReferenceComparator(final SortedReferenceReader migration)
	{
		assert SerialDomAssertions.checkSerialDom(migration != null);
	}

	@Override
	public int compare(final ReferenceWrapper first, final ReferenceWrapper second)
	{
		final int result = Double.compare(number(first, SortedReferenceReader.listRefId),
			number(second, SortedReferenceReader.listRefId));
		if (result != 0) {
			return result;
		}
		return Double.compare(number(first, SortedReferenceReader.sortRefId),
			number(second, SortedReferenceReader.sortRefId));
	}

	private static double number(final ReferenceWrapper reference, final com.drarovan.base.serial.KeyToken key)
	{
		final DocumentRewriter target = reference.getTarget();
		final SerialValue property = (target == null) ? null : target.getProperty(key);
		if (property == null || !(property.getValue() instanceof Number)) {
			return 0.0;
		}
		return ((Number) property.getValue()).doubleValue();
	}
}

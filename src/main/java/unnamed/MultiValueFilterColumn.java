/*
 * Singleton type descriptor for multi-value filter columns. It registers the column base as its
 * only supertype, adds no fields or static setup of its own, and names MultiValueFilterData as its
 * implementation class.
 */
package unnamed;

import java.util.List;

/**
 * Column for multi-value filters.
 */
public class MultiValueFilterColumn
extends FilterColumnType
{

	public static final MultiValueFilterColumn INSTANCE = new MultiValueFilterColumn();

	private MultiValueFilterColumn() {
		super("multi_value_filter_column", 1465);
	}

	protected MultiValueFilterColumn(final String key, final int keyHash) {
		super(key, keyHash);
	}

	@Override
	public void initSuperTypes() {
		addSuperType(FilterColumnType.COLUMN_BASE);
	}

	@Override
	protected void collectFields(final List target) {
		super.collectFields(target);
	}

	@Override
	public void initStatic() {
		super.initStatic();
	}


	@Override
	public Class getImplementationClass() {
		return MultiValueFilterData.class;
	}
}

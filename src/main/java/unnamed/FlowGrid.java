package unnamed;

/**
 * A box that places its components one after another in rows, starting a new row where the next
 * one does not fit; the gaps are the room left between columns and between rows.
 */
public class FlowGrid extends Box
{
	private int columnGap;
	private int rowGap;

	public FlowGrid()
	{
		super(0);
	}

	public static FlowGrid create()
	{
		return new FlowGrid();
	}

	public int getColumnGap()
	{
		return columnGap;
	}

	public void setColumnGap(final int columnGap)
	{
		this.columnGap = columnGap;
	}

	public int getRowGap()
	{
		return rowGap;
	}

	public void setRowGap(final int rowGap)
	{
		this.rowGap = rowGap;
	}
}

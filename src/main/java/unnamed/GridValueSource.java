/*
 * Data source that reports a count and float values addressed by column and row.
 */
package unnamed;

public interface GridValueSource extends unnamed.DataSource
{
    int getCount();

    float getValue(int column, int row);
}

/*
 * ProviderBase that also hands out a DataSource through getSource.
 */
package unnamed;

public interface DataSourceProvider extends ProviderBase {

    public DataSource getSource();
}

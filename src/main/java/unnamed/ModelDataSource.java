/*
 * Named model entity that also hands out its ModelData through getDataSource.
 */
package unnamed;

public interface ModelDataSource extends NamedEntity, ModelEntity {
    ModelData getDataSource();
}

/*
 * Marker interface that adds nothing to ObservableSource.
 */
package unnamed;

public interface ObservableModel extends ObservableSource {

}

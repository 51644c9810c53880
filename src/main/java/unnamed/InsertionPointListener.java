/*
 * Callback interface whose single method receives an Element2 insertion point after it changes.
 */
package unnamed;

public interface InsertionPointListener {
    void insertionPointChanged( Element2 insertionPoint);
}

/*
 * Adds an index and a Bank to what IndexedBase already provides.
 */
package unnamed;

public interface IndexedSource
        extends IndexedBase {
    int getIndex();

    com.drarovan.ramona.core.Bank getBank();
}

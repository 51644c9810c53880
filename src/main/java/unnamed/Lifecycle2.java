/*
 * Joins Lifecycle and Container and adds the onPrepare and onStop callbacks.
 */
package unnamed;

public interface Lifecycle2 extends Lifecycle, Container {

    void onPrepare();

    void onStop();
}

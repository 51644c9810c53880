package unnamed;

/**
 * Adds prepare and stop callbacks to the base lifecycle.
 */
public interface Lifecycle2 extends LifecycleBase {

    void onPrepare();

    void onStop();
}

/*
 * Adds start, stop, reset and release callbacks to ActivationListener.
 */
package unnamed;

public interface LifecycleCallbacks extends ActivationListener {
    void onStart();

    void onStop();

    void onReset();

    void onRelease();
}

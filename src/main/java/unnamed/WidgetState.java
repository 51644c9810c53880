/*
 * Load states of a view: nothing or an error shown, loading, or content shown.
 */
package unnamed;

public enum WidgetState
{
    UNLOADED,
    LOADING,
    LOADED
}

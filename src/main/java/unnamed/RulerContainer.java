package unnamed;

/**
 * A timeline context that holds a ruler: rulers find the host view they measure through the
 * nearest one above them.
 */
public interface RulerContainer {

    HostView getHostView();
}

package unnamed;

/**
 * What a lane header is made for: it gives the root widget of the lane, which the header binds
 * to.
 */
public interface HeaderSource {

    Component getRoot();
}

package unnamed;

/**
 * What a lane header is made for: it gives the root value of the lane, which the header's widget
 * is bound to.
 */
public interface HeaderSource {

    Listenable getRoot();
}

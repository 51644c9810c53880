package unnamed;

/**
 * Where on a timeline a paste or drop happens: the x position in the timeline widget.
 */
public interface TimelineContextTemp {

    double getX();
}

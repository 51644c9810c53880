/*
 * Routes drawing to its lane container. It accepts a lane model only when it is the identical
 * object the host holds. It draws by getting or creating the host's lane for the given len and
 * duration and painting it with the tempo map.
 */
package unnamed;

import com.drarovan.graphics.DrawContext;

/**
 * Router that accepts the lane model of its lane container.
 */
public class ViewRouter extends RouterBase {

    public ViewRouter(AbstractLaneContainer host) {
        this.host = host;
    }

    @Override
    public boolean accepts(LaneModel model) {
        // The check uses reference identity, so an equal but distinct model is rejected.
        return host.getLaneModel() == model;
    }

    @Override
    public void drawAt(DrawContext context, TempoMap tempoMap, int len, int duration) {
        Lane lane = host.getOrCreateLane(len, duration, true);
        lane.paint(context, tempoMap);
    }

    private final AbstractLaneContainer host;
}

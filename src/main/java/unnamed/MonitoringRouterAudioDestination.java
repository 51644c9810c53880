package unnamed;

import java.util.List;

/**
 * Destination routing for the monitoring router's output.
 */
public class MonitoringRouterAudioDestination extends AudioDestinationRouting {

    private MonitoringRouterAudioDestination() {
        super("monitoring_router_audio_destination", 1057);
    }

    @Override
    public void initialize() {
        setRouting(AudioDestinationRouting.INSTANCE);
    }

    @Override
    protected void populate(final List registry) {
        super.populate(registry);
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    public Class getValueClass() {
        return RouterTarget.class;
    }

    protected RouterTarget createRouter() {
        return new RouterTarget();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getCategory() {
        return "routing";
    }

    @Override
    protected com.drarovan.ramona.core.Group createTarget() {
        return createRouter();
    }

    /**
     * Singleton routing setting that takes its routing from AudioDestinationRouting.INSTANCE on
     * initialize. It is not persistent, reports the category "routing" and the value class
     * RouterTarget, and builds each target as a new RouterTarget through createRouter. The
     * populate and onLoad overrides only defer to the superclass.
     */
    public static final MonitoringRouterAudioDestination INSTANCE = new MonitoringRouterAudioDestination();
}

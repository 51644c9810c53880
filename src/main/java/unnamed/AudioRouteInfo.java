package unnamed;

/**
 * An audio device as a project routes it: id, name, route, sample format and channel count.
 */
public final class AudioRouteInfo {

    private final String id;
    private final String name;
    private final String route;
    private final String format;
    private final int channels;

    public AudioRouteInfo(String id, String name, String route, String format, int channels) {
        this.id = id;
        this.name = name;
        this.route = route;
        this.format = format;
        this.channels = channels;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public String getFormat() {
        return format;
    }

    public int getChannels() {
        return channels;
    }
}

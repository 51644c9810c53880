package unnamed;

/**
 * An audio file of the library, as the browser lists it: where it is, its name, the size of its
 * preview, its flags and how long it plays.
 */
public interface AudioClipItem {

    Object getLocation();

    String getPath();

    String getName();

    double getDuration();

    static AudioClipItem create(Object location, String path, String name, long width, long height, int flags,
            double duration, Object thread) {
        return new AudioClipItem() {
            @Override
            public Object getLocation() {
                return location;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public double getDuration() {
                return duration;
            }
        };
    }
}

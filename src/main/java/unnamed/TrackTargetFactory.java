package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the track targets that insertion points aim at: a track of a project, narrowed to the
 * devices given by their handles.
 */
public class TrackTargetFactory {
    private static final TrackTargetFactory INSTANCE = new TrackTargetFactory();

    public static TrackTargetFactory instance() {
        return INSTANCE;
    }

    /** The target of the devices on the referenced track of the project. */
    public TrackTarget createTrackTarget(final TrackReference track, final Project project, final List devices) {
        return new DeviceTarget(track, project, devices);
    }

    /** Devices of one track as a target. */
    private static final class DeviceTarget implements TrackTarget {
        private final TrackReference track;
        private final Project project;
        private final List devices;

        DeviceTarget(final TrackReference track, final Project project, final List devices) {
            this.track = track;
            this.project = project;
            this.devices = new ArrayList(devices);
        }

        @Override
        public Project getProject() {
            return project;
        }
    }
}

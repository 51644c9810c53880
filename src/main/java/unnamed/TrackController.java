package unnamed;

/**
 * The controller of a track's widgets, handed to a sampler display so that its markers act on
 * the track.
 */
public interface TrackController {
}

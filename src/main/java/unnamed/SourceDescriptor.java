package unnamed;

/**
 * Where a source routes: the target it feeds, the target used when that one is missing, and the
 * track input it stands for.
 */
public interface SourceDescriptor {

    Target getPrimary();

    Target getFallback();

    TrackInputBase getInput();
}

package unnamed;

/**
 * What a note selection belongs to, such as the track whose notes are selected; renderers ask it
 * what kind of owner they paint for.
 */
public interface OwnerTarget {

}

package unnamed;

/**
 * A value the studio application applies to a project.
 */
public interface Vdz {
}

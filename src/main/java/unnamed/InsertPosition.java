package unnamed;

/**
 * The "selection" value the insert_zones action of a multisample takes: the selection that holds
 * the inserted zones afterwards.
 */
public interface InsertPosition extends Selection {
}

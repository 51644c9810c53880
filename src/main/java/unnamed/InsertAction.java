package unnamed;

/**
 * What dropping modulation mappings onto a target does.
 */
public interface InsertAction {
}

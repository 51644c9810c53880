package unnamed;

/**
 * Where a loop region lies in the model (in a clip or in the arrangement): what an automation
 * widget selects when the region is selected.
 */
public interface Location2 {
}

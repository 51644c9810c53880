package unnamed;

/**
 * Describes a row of a timeline: which part of its model the row shows.
 */
public interface RowSpec extends Listenable {

}

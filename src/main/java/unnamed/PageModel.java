package unnamed;

/**
 * One page of a timeline editor, which holds lanes; lane containers are bound to the page they
 * show.
 */
public interface PageModel {

}

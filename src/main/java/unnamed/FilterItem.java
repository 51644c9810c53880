package unnamed;

/**
 * An entry of a browser filter (a creator, a category, a project), shown under its name and
 * selectable like any other content.
 */
public interface FilterItem extends Session {
}

package unnamed;

/**
 * A zone group as a multisample file holds it: its name and the parameters of its colour.
 */
public interface ZoneGroupNode {

    String getName();

    Object getParams();
}

package unnamed;

/**
 * A value shown over a range: how the range is filled and in what role the value is shown.
 */
public interface Ranged {

    FillMode getFillMode();

    DisplayMode getDisplayMode();

    FillStyle getFillStyle();

    ValueRole getRole();
}

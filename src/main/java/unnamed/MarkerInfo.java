package unnamed;

/**
 * A marker shown in a detail editor: its name and colour.
 */
public interface MarkerInfo {
    String getName();

    Color2 getColor();
}

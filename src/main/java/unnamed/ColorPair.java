package unnamed;

/**
 * Two colours given together, such as a text colour and the colour it is drawn over, or a tint
 * and the extent it covers.
 */
public class ColorPair {

    private final Object first;
    private final Object second;

    public ColorPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}

package unnamed;

/**
 * True while both values are true; listeners hear the changes of either.
 */
public class AndSource extends ChannelSource {

    public AndSource(Listenable first, Listenable second) {
        super(first, second);
    }
}

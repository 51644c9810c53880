package unnamed;

/**
 * The label that tells how a device takes MPE input; its text follows the info value.
 */
public class MpeInfoLabel extends TextLabel {
    protected MpeInfoLabel(final Listenable info) {
        super(String.valueOf(info.getValue()));
        info.addListener(event -> setText(String.valueOf(info.getValue())));
    }

    public static MpeInfoLabel create(final Listenable info) {
        return new MpeInfoLabel(info);
    }
}

package unnamed;

/**
 * Whether a timeline zooms so that its whole content fits the view.
 */
public class TimelineFit extends BooleanSetting2 {

    public TimelineFit(boolean fit) {
        super(fit);
    }
}

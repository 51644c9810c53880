package unnamed;

/**
 * Shows a component with an effect, such as a drop shadow. The effect is drawn over the wrapped
 * component while the content flag is on (the transport display is shaded so while the audio
 * engine is unavailable).
 */
public class EffectWrapper extends Component {

    private final DropShadow effect;
    private final BooleanSetting2 content = new BooleanSetting2(false);

    protected EffectWrapper(Component wrapped, DropShadow effect) {
        this.effect = effect;
        content.addListener(event -> repaint());
        setContent(wrapped);
    }

    public static EffectWrapper withEffect(Component wrapped, DropShadow effect) {
        return new EffectWrapper(wrapped, effect);
    }

    /** Whether the effect covers the wrapped component. */
    public BooleanSetting2 content() {
        return content;
    }

    public boolean isEffectShown() {
        return content.getBoolValue();
    }

    public DropShadow getEffect() {
        return effect;
    }
}

package unnamed;

public class MixerButtonsElement {
}

package unnamed;

public class SliderBinding {
}

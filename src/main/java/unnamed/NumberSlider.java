package unnamed;

public class NumberSlider {
}

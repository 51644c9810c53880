package unnamed;

public class FloatWindowLayer {
}

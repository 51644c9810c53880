package unnamed;

public interface ParamSetView {
}

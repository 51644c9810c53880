package unnamed;

public interface BnlView {
}

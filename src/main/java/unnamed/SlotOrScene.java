package unnamed;

public interface SlotOrScene {
}

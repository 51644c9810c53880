package unnamed;

public class RangedClip {
}

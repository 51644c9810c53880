package unnamed;

public interface HitTest {
}

package unnamed;

public class NitroModule {
}

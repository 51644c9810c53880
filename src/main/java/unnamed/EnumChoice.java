package unnamed;

public class EnumChoice {
}

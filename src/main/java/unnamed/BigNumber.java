package unnamed;

public class BigNumber {
}

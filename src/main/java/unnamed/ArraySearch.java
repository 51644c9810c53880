package unnamed;

public class ArraySearch {
}

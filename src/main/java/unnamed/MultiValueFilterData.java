package unnamed;

/**
 * The data of a multi-value filter column; its type is MultiValueFilterColumn.
 */
public class MultiValueFilterData
{
}

package unnamed;

/**
 * A named item of data that maps a modulation owner to the items it offers.
 */
public interface NamedDataItem extends ModelSource.Mapper {
}

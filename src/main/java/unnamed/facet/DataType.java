package unnamed.facet;

/**
 * The data type of a value provider (AbstractIntParameter3.getDataType: its parameter registry). Not unnamed.DataType, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface DataType
{
}

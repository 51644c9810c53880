package unnamed;

public class SearchTerm
{
}

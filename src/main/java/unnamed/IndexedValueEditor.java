package unnamed;

/**
 * The editor of a value that is one of a list of named choices: it shows the name of the chosen
 * index.
 */
public class IndexedValueEditor extends Component {

    private final IndexMapper mapper;

    private IndexedValueEditor(IndexMapper mapper) {
        this.mapper = mapper;
    }

    public static IndexedValueEditor create(IndexMapper mapper) {
        assert Assert.check(mapper != null);
        return new IndexedValueEditor(mapper);
    }
}

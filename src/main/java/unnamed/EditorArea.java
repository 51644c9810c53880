package unnamed;

/**
 * The part of a display in which its value is edited; a display factory enables it only when the
 * value gives an editor hint.
 */
public class EditorArea extends Component {

    public EditorArea() {
    }
}

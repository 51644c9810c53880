package unnamed;

/**
 * The timeline node that holds one note item of a clip.
 */
public class ClipTimelineNode extends Component {

    protected ClipTimelineNode() {
    }

    public static ClipTimelineNode create() {
        return new ClipTimelineNode();
    }
}

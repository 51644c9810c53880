package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects nodes and writes them in one step on commit.
 */
public abstract class NodeWriter {

    protected final List<CurveNode> nodes = new ArrayList<>();

    protected NodeWriter() {
    }

    public void add(final CurveNode node) {
        nodes.add(node);
    }

    public void commit() {
        write(nodes);
        nodes.clear();
    }

    protected abstract void write(List<CurveNode> nodes);
}

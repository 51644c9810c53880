package unnamed;

import com.drarovan.ramona.core.Gig;

/**
 * The spec of a node: the facets its descriptor and its node are seen under. A spec that is
 * itself of a facet's type answers with itself; TimedNode answers with its descriptor and a new
 * node.
 */
public interface NodeSpec {

    default NodeView getSpecView() {
        return this instanceof NodeView ? (NodeView) this : null;
    }

    default TextContext getInfo() {
        return this instanceof TextContext ? (TextContext) this : null;
    }

    default EfuContext getHostDesc() {
        return this instanceof EfuContext ? (EfuContext) this : null;
    }

    default BwpContext getTypeDescriptor() {
        return this instanceof BwpContext ? (BwpContext) this : null;
    }

    default Gig getGig() {
        return this instanceof Gig ? (Gig) this : null;
    }

    default ParameterInfo getHostSpec() {
        return this instanceof ParameterInfo ? (ParameterInfo) this : null;
    }
}

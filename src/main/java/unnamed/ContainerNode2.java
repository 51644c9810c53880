package unnamed;

public interface ContainerNode2 extends NodeFacet, Labeled2, PortFacet {
    public ChildList getChildren();

    public boolean isEmpty();

    public void addChild(ContainerNode2 container);

    public void removeChild(ContainerNode2 container);

    public int getIndex();

    public int getDepth();

}

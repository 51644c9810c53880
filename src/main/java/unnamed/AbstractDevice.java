package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Every accessor is answered by one of two factories, createSession or createFallbackHandle, so
 * each returned object must implement all of the interfaces it is returned as.
 */
public abstract class AbstractDevice extends DeviceNode implements DeviceNodeInfo
{
   protected AbstractDevice()
   {
   }


   protected final void onInit()
   {
   }


   public abstract SerialNodeBase createSession();


   /**
    * Throws IllegalStateException unless a subclass overrides it, so every accessor that delegates
    * here also throws.
    */
   public FallbackHandle createFallbackHandle()
   {
      throw new IllegalStateException();
   }


   @Override
   public MixerHandle getMixer()
   {
      return createFallbackHandle();
   }


   @Override
   public DeviceNode getParent()
   {
      return createSession();
   }


   @Override
   public Device2 getTransport()
   {
      return createFallbackHandle();
   }


   @Override
   public SerialNodeBase getBrowser()
   {
      return createSession();
   }


   @Override
   public ClipLauncherHandle getClipLauncher()
   {
      return createFallbackHandle();
   }


   @Override
   public SlotNode getSlot()
   {
      return createSession();
   }


   @Override
   public DeviceChainHandle getDeviceChain()
   {
      return createFallbackHandle();
   }


   @Override
   public DeviceHostNode getDeviceHost()
   {
      return createSession();
   }


   @Override
   public Group getPresetBank()
   {
      return createSession();
   }


   @Override
   public Clip2 getDeviceInfo()
   {
      return createFallbackHandle();
   }


   /**
    * Returns a fresh session rather than a field-by-field copy of this device.
    */
   @Override
   public Object clone()
   {
      return createSession();
   }


   /**
    * Device setup: the library browser the device's parameter tree comes from is put in place, and
    * the device starts with no child nodes.
    */
   protected void initDevice(final LibraryBrowser libraryBrowser)
   {
      this.libraryBrowser = libraryBrowser;
      this.nodes.clear();
      this.activeNodes.clear();
   }


   /** The parameter tree the device's child nodes stand for, one node per parameter. */
   public abstract ParameterTree getTree();


   /** The library context of the browser the device was set up with, opened anew. */
   protected LibraryHost openContext()
   {
      return this.libraryBrowser.openContext();
   }


   /** Makes a new child node for the parameter at the index, in the given variant. */
   protected abstract ChildNode instantiateNode(int paramIndex, int variant);


   /**
    * Makes the tree the device's tree: the child nodes are filed again under the indices their
    * parameters have in it.
    */
   protected void setTree(final ParameterTree tree)
   {
      final java.util.Map<Integer, ChildNode> refiled = new java.util.LinkedHashMap<>();
      for (final ChildNode node : this.nodes.values()) {
         refiled.put(tree.indexOf(node.getTag()), node);
      }
      this.nodes.clear();
      this.nodes.putAll(refiled);
   }


   /** The child node of the parameter at the index in the tree, or null when there is none yet. */
   protected ChildNode findNode(final int paramIndex)
   {
      return this.nodes.get(paramIndex);
   }


   /** Adds the child node under the index its parameter has in the tree. */
   protected void addNode(final ChildNode child)
   {
      this.nodes.put(getTree().indexOf(child.getTag()), child);
   }


   /** Makes the child the only active node: the nodes active before are deactivated. */
   protected void activateNode(final SelectableChild child)
   {
      this.activeNodes.clear();
      this.activeNodes.add(child);
   }


   public int getActiveNodeCount()
   {
      return this.activeNodes.size();
   }


   public SelectableChild getActiveNode(final int index)
   {
      return this.activeNodes.get(index);
   }


   private LibraryBrowser libraryBrowser;

   /** The child nodes by the index of their parameter in the tree. */
   private final java.util.Map<Integer, ChildNode> nodes = new java.util.LinkedHashMap<>();

   private final java.util.List<SelectableChild> activeNodes = new java.util.ArrayList<>();


}

/*
 * Describes the file-transfer object type as a singleton descriptor that registers eight settings,
 * each tied to a fixed numeric id, and routes property reads, writes, listener calls and actions
 * by that id to a TransferEngine. Settings are built lazily in static fields on first access and
 * added to the schema's settings list after the inherited ones. The typed accessors switch on the
 * id and pass any id they don't handle up to the superclass. The generic overrides near the end
 * cast the container to TransferEngine and forward to those accessors. createObject supplies new
 * engines, which is what the casts rely on.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.PropertyContainer;

public class FileTransferDevice extends Device2 {

   /**
    * The constructor is private, so this is the only instance, and every setting below is created
    * with it as its owner.
    */
   public static final FileTransferDevice INSTANCE;
   static {
      INSTANCE = new FileTransferDevice();
   }

   /**
    * Each setting field stays null until its getter first runs; after that, the same object is
    * returned on every call.
    */
   private static ParameterStringDevice hostSetting = null;
   private static IntSetting portSetting = null;
   private static ParameterStringDevice remoteUrlSetting = null;
   private static ParameterStringDevice nameSetting = null;
   private static BoolSetting isBeingTransferredSetting = null;
   private static LongSetting amountTransferredSetting = null;
   private static LongSetting fileLengthSetting = null;
   private static ActionSetting startTransferAction = null;

   private FileTransferDevice() {
      super("file_to_transfer", 3279);
   }

   @Override
   public void addSettings() {
      // Adds the settings straight into the schema's own list, so they become part of the
      // registered type.
      addSettingsTo(this.getModel().getSchema().getSettings());
   }

   @Override
   protected void addSettingsTo(List settings) {
      // Inherited settings go in first, then this type's eight in a fixed order; reordering these
      // calls changes their order in the list.
      super.addSettingsTo(settings);
      this.addSetting(this.getHostSetting(), settings);
      this.addSetting(this.getPortSetting(), settings);
      this.addSetting(this.getRemoteUrlSetting(), settings);
      this.addSetting(this.getNameSetting(), settings);
      this.addSetting(this.getIsBeingTransferredSetting(), settings);
      this.addSetting(this.getAmountTransferredSetting(), settings);
      this.addSetting(this.getFileLengthSetting(), settings);
      this.addSetting(this.getStartTransferAction(), settings);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getEngineClass() {
      // getEngineClass names the runtime type, and createEngine, reached through createObject,
      // builds it; the casts in the generic accessors depend on both being TransferEngine.
      return TransferEngine.class;
   }

   protected TransferEngine createEngine() {
      return new TransferEngine();
   }

   @Override
   public boolean isSingleInstance() {
      return false;
   }

   public ParameterStringDevice getHostSetting() {
      if (hostSetting == null) {
         // Id 9643 is the case key that setString and getString use for the engine's host field.
         hostSetting = new ParameterStringDevice("host", 9643, INSTANCE, null, null, 0, 2147483647, 264);
      }

      // Checked only when assertions are enabled; after the lazy branch the field can no longer be
      // null here.
      assert Checks3.require(hostSetting != null);
      return hostSetting;
   }

   public IntSetting getPortSetting() {
      if (portSetting == null) {
         // Id 9644 maps to engine.port in setInt and getInt, and it is the only int id with a case
         // of its own in those switches.
         portSetting = new IntSetting("port", 9644, INSTANCE, null, 264, -2147483648, 2147483647);
      }

      assert Checks3.require(portSetting != null);
      return portSetting;
   }

   public ParameterStringDevice getRemoteUrlSetting() {
      if (remoteUrlSetting == null) {
         // Id 9645 selects engine.remoteUrl in the string accessors.
         remoteUrlSetting = new ParameterStringDevice("remote_URL", 9645, INSTANCE, null, null, 0, 2147483647, 264);
      }

      assert Checks3.require(remoteUrlSetting != null);
      return remoteUrlSetting;
   }

   public ParameterStringDevice getNameSetting() {
      if (nameSetting == null) {
         // Id 9646 selects engine.name in the string accessors.
         nameSetting = new ParameterStringDevice("name", 9646, INSTANCE, null, null, 0, 2147483647, 264);
      }

      assert Checks3.require(nameSetting != null);
      return nameSetting;
   }

   public BoolSetting getIsBeingTransferredSetting() {
      if (isBeingTransferredSetting == null) {
         // Id 9647 is the only boolean id handled here, for set, get, apply and listener calls; it
         // defaults to false and shares flags 392 with the two long progress settings.
         isBeingTransferredSetting = new BoolSetting("is_being_transferred", 9647, INSTANCE, false, 392);
      }

      assert Checks3.require(isBeingTransferredSetting != null);
      return isBeingTransferredSetting;
   }

   public LongSetting getAmountTransferredSetting() {
      if (amountTransferredSetting == null) {
         // Id 9648 is routed to the engine's amountTransferred in all five long accessors, and it
         // starts at 0.
         amountTransferredSetting = new LongSetting("amount_transferred", 9648, INSTANCE, 0L, 392, -9223372036854775808L, 9223372036854775807L);
      }

      assert Checks3.require(amountTransferredSetting != null);
      return amountTransferredSetting;
   }

   public LongSetting getFileLengthSetting() {
      if (fileLengthSetting == null) {
         // Id 9649 reaches the engine's fileLength the same way, and it also starts at 0.
         fileLengthSetting = new LongSetting("file_length", 9649, INSTANCE, 0L, 392, -9223372036854775808L, 9223372036854775807L);
      }

      assert Checks3.require(fileLengthSetting != null);
      return fileLengthSetting;
   }

   public ActionSetting getStartTransferAction() {
      if (startTransferAction == null) {
         // The action takes no parameters; invokeAction handles id 9650 by calling engine.start()
         // and does not read the args list.
         startTransferAction = new ActionSetting("start_transfer", 9650, INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         // The parameter is set once, right after creation, so it stays on the one shared action
         // object.
         startTransferAction.setParameter("not_engine", Boolean.TRUE);
      }

      assert Checks3.require(startTransferAction != null);
      return startTransferAction;
   }

   /**
    * Writes the port field directly; any other id falls through to the superclass.
    */
   protected void setInt(TransferEngine engine, int id, int value) {
      // Every typed accessor below has the same preconditions, a non-null engine and a non-zero
      // id, and they are checked only when assertions are on.
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9644:
         engine.port = value;
         break;
      default:
         super.setInt(engine, id, value);
      }

   }

   public int getInt(TransferEngine engine, int id) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      // Id 14 is answered from the engine's own id before the call defers to super; it is not one
      // of the eight settings registered here.
      case 14:
         return engine.getId();
      case 9644:
         return engine.getPort();
      default:
         return super.getInt(engine, id);
      }
   }

   /**
    * All three string ids are stored as plain field writes, so the value, including null, is
    * stored exactly as given.
    */
   protected void setString(TransferEngine engine, int id, String value) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9643:
         engine.host = value;
         break;
      case 9645:
         engine.remoteUrl = value;
         break;
      case 9646:
         engine.name = value;
         break;
      default:
         super.setString(engine, id, value);
      }

   }

   public String getString(TransferEngine engine, int id) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9643:
         return engine.getHost();
      case 9645:
         return engine.getRemoteUrl();
      case 9646:
         return engine.getName();
      default:
         return super.getString(engine, id);
      }
   }

   /**
    * This writes beingTransferred directly, while applyBoolean below goes through
    * setBeingTransferred instead.
    */
   protected void setBoolean(TransferEngine engine, int id, boolean value) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9647:
         engine.beingTransferred = value;
         break;
      default:
         super.setBoolean(engine, id, value);
      }

   }

   public boolean getBoolean(TransferEngine engine, int id) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9647:
         return engine.isBeingTransferred();
      default:
         return super.getBoolean(engine, id);
      }
   }

   public void applyBoolean(TransferEngine engine, int id, boolean value) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9647:
         engine.setBeingTransferred(value);
         break;
      default:
         super.applyBoolean(engine, id, value);
      }

   }

   /**
    * Listener registration for id 9647 is handed to the engine; other ids go to the superclass.
    */
   public void addBooleanListener(TransferEngine engine, int id, EventListener listener) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9647:
         engine.addBeingTransferredListener(listener);
         break;
      default:
         super.addBooleanListener(engine, id, listener);
      }

   }

   public void removeBooleanListener(TransferEngine engine, int id, EventListener listener) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9647:
         engine.removeBeingTransferredListener(listener);
         break;
      default:
         super.removeBooleanListener(engine, id, listener);
      }

   }

   /**
    * Both long ids are plain field writes here; applyLong is the path that calls the engine's
    * setters.
    */
   protected void setLong(TransferEngine engine, int id, long value) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9648:
         engine.amountTransferred = value;
         break;
      case 9649:
         engine.fileLength = value;
         break;
      default:
         super.setLong(engine, id, value);
      }

   }

   public long getLong(TransferEngine engine, int id) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9648:
         return engine.getAmountTransferred();
      case 9649:
         return engine.getFileLength();
      default:
         return super.getLong(engine, id);
      }
   }

   public void applyLong(TransferEngine engine, int id, long value) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9648:
         engine.setAmountTransferred(value);
         break;
      case 9649:
         engine.setFileLength(value);
         break;
      default:
         super.applyLong(engine, id, value);
      }

   }

   /**
    * 9648 and 9649 each map to their own engine add method, so the id picks which property the
    * listener is attached to.
    */
   public void addLongListener(TransferEngine engine, int id, EventListener listener) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9648:
         engine.addAmountTransferredListener(listener);
         break;
      case 9649:
         engine.addFileLengthListener(listener);
         break;
      default:
         super.addLongListener(engine, id, listener);
      }

   }

   /**
    * Removal must use the same id the listener was added with; for example, 9648 reaches
    * removeAmountTransferredListener.
    */
   public void removeLongListener(TransferEngine engine, int id, EventListener listener) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9648:
         engine.removeAmountTransferredListener(listener);
         break;
      case 9649:
         engine.removeFileLengthListener(listener);
         break;
      default:
         super.removeLongListener(engine, id, listener);
      }

   }

   /**
    * Only id 9650 is an action here; it starts the engine and returns null, and other ids are
    * passed up along with their args.
    */
   public Object invokeAction(TransferEngine engine, int id, List args) {
      assert Checks3.require(engine != null);

      assert Checks3.require(id != 0);

      switch(id) {
      case 9650:
         engine.start();
         return null;
      default:
         return super.invokeAction(engine, id, args);
      }
   }

   // Generic accessors forward to the typed overloads above

   @Override
   protected void setInt(ModelObject object, int id, int value) {
      // The cast throws ClassCastException if the object is not a TransferEngine.
      setInt((TransferEngine) object, id, value);
   }

   @Override
   public int getInt(ModelObject object, int id) {
      return getInt((TransferEngine) object, id);
   }

   @Override
   public Object invokeAction(PropertyContainer container, int id, List args) {
      return invokeAction((TransferEngine) container, id, args);
   }

   @Override
   protected void setString(PropertyContainer container, int id, String value) {
      setString((TransferEngine) container, id, value);
   }

   @Override
   public String getString(PropertyContainer container, int id) {
      return getString((TransferEngine) container, id);
   }

   @Override
   public void removeLongListener(PropertyContainer container, int id, EventListener listener) {
      removeLongListener((TransferEngine) container, id, listener);
   }

   @Override
   public void addLongListener(PropertyContainer container, int id, EventListener listener) {
      addLongListener((TransferEngine) container, id, listener);
   }

   @Override
   public void applyLong(PropertyContainer container, int id, long value) {
      applyLong((TransferEngine) container, id, value);
   }

   @Override
   protected void setLong(PropertyContainer container, int id, long value) {
      setLong((TransferEngine) container, id, value);
   }

   @Override
   public long getLong(PropertyContainer container, int id) {
      return getLong((TransferEngine) container, id);
   }

   @Override
   protected void setIntProperty(PropertyContainer container, int id, int value) {
      // The property-style int entry points reuse setInt and getInt, so port behaves the same on
      // either path.
      setInt((TransferEngine) container, id, value);
   }

   @Override
   public int getIntProperty(PropertyContainer container, int id) {
      return getInt((TransferEngine) container, id);
   }

   @Override
   public void removeBooleanListener(PropertyContainer container, int id, EventListener listener) {
      removeBooleanListener((TransferEngine) container, id, listener);
   }

   @Override
   public void addBooleanListener(PropertyContainer container, int id, EventListener listener) {
      addBooleanListener((TransferEngine) container, id, listener);
   }

   @Override
   public void applyBoolean(PropertyContainer container, int id, boolean value) {
      applyBoolean((TransferEngine) container, id, value);
   }

   @Override
   protected void setBoolean(PropertyContainer container, int id, boolean value) {
      setBoolean((TransferEngine) container, id, value);
   }

   @Override
   public boolean getBoolean(PropertyContainer container, int id) {
      return getBoolean((TransferEngine) container, id);
   }

   @Override
   protected ModelObject createObject() {
      // Every object this descriptor creates comes from createEngine, which is what makes the
      // TransferEngine casts above hold.
      return createEngine();
   }

   /** The registry of the descriptor types, the model schema the settings are registered in. */
   private TypeSystem getModel() {
      return getSchema();
   }
}

/*
 * Device base that holds a parameter tree built from a library context and keeps one named child
 * node active. The tree is created in init and rebuilt after readFrom, each time from a context
 * opened on the library browser. checkInvariants compares trees by reference, so createTree must
 * return the identical object for such a context. ensureChild looks the name up in the tree,
 * creates and adds the node if it is missing, and then activates it. Subclasses supply createTree
 * and get onInit once the tree exists.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.Deserializer;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;

public abstract class SerialNodeBase extends AbstractDevice
{
  protected SerialNodeBase()
  {
  }

  protected final void init(LibraryBrowser libraryBrowser)
  {
    // Device setup comes first, and onInit runs last, after the tree has been checked to be
    // non-null.
    super.initDevice(libraryBrowser);
    this.tree = createTree(libraryBrowser.openContext());
    assert AssertUtil.isTrue(this.tree != null);
    onInit();
  }

  @Override
  public void readFrom(Deserializer deserializer)
    throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
           InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
           UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException,
           IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException,
           InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException,
           UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException,
           InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException,
           UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException,
           ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
           ExpectedStringToObjectMapForPerDisplayRelationshipException,
           InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException,
           NullValueNotAllowedException, StringTooLongException, StringTooShortException,
           UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException,
           UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException
  {
    // The superclass reads the stored state first. The tree is then rebuilt from the browser's
    // context and handed to setTree, because it is not read from the deserializer.
    super.readFrom(deserializer);
    LibraryContext libraryContext = getBrowser().openContext();
    this.tree = createTree(libraryContext);
    assert AssertUtil.isTrue(this.tree != null);
    setTree(this.tree);
  }

  public ParameterTree getTree()
  {
    return this.tree;
  }

  protected abstract ParameterTree createTree(LibraryContext libraryContext);

  public void ensureChild(String name)
  {
    // The name becomes an index in the tree, and that index is used to find or create the node.
    int paramIndex = this.tree.indexOf(name);
    ChildNode child = findNode(paramIndex);

    if (child == null) {
      // The new node is made from the tree index with 0 as the second argument, and it is added
      // before being activated.
      child = instantiateNode(paramIndex, 0);
      addNode(child);
    }

    activateNode((SelectableChild)child);

    // After activation, exactly one node must be active and it must carry this name.
    assert AssertUtil.isTrue(hasSingleChild(name));
  }

  // true when exactly one node is active and it carries the given name
  public boolean hasSingleChild(String name)
  {
    // No active node, or more than one, gives false whatever the names are.
    if (getActiveNodeCount() == 1) {
      return getActiveNode(0).getName().equals(name);
    }

    return false;
  }

  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    super.checkInvariants();
    // The comparison is by reference, so a createTree that builds a new tree on every call fails
    // this check.
    assert AssertUtil.isTrue(this.tree == createTree(getBrowser().openContext()));
  }

  /**
   * Null before init; set in init and replaced in readFrom.
   */
  private ParameterTree tree;
}

package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.File;
import java.io.IOException;

/**
 * Carries the files that test messages name from the test client to the runner.
 */
public interface FileMapper {

    File readFile(BinaryReader reader, int version) throws IOException;

    void writeFile(ByteOrderDataOutput out, File file) throws IOException;
}

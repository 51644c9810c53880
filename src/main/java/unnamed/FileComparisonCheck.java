/*
 * File check that always reports success: its status is ALL_GOOD, its result is a passed file
 * comparison, and it is never repeatable. One constructor reads the check from a binary reader,
 * the other builds it from a name and two files.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.File;
import java.io.IOException;

public class FileComparisonCheck extends FileCheck
{
	public FileComparisonCheck(final BinaryReader reader,
	                           final FileMapper context, final int version)
	throws IOException {
		super(reader, context, version);
	}

	public FileComparisonCheck(final String name, final File reference, final File toCompare) {
		super(name, reference, toCompare, null);
	}

    @Override public CheckStatus getStatus() {
        return CheckStatus.ALL_GOOD;
    }

	@Override public boolean isRepeatable() {
		assert TestAssertions.checkTestProtocol(false);
		return false;
	}

    @Override protected CheckResult getResult() {
        return CheckResult.FILE_COMPARISON_PASSED;
    }

    @Override public String describe() {
        // For name "a" and detail "b" this yields "a (b)".
        return getName() + " (" + getDetail() + ")";
    }

}

/*
 * Wraps a native DIB section. create asks native code for a handle and a pixel base address, then
 * wraps that address as a NativeMemoryBlock counted under the "Windows DIB" category. The block's
 * size is passed to DisposableResource. dispose tears these down in reverse: first the block, then
 * the native handle, then the base resource.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.platform.DisposableResource;
import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.base.platform.NativeMemoryBlock;

import unnamed.Checks;

class Win32DIBSectionMemoryBlock extends DisposableResource {
    private static final MemoryCategory dibType = new MemoryCategory("Windows DIB");
    private long nativeHandle;
    private NativeMemoryBlock block;

    /**
     * Private; instances come only from create, which supplies an already wrapped block.
     */
    private Win32DIBSectionMemoryBlock(long nativeHandle, long deviceContext, int width, int height,
                                       NativeMemoryBlock block) {
        super(block.getSize());
        this.nativeHandle = nativeHandle;
        this.block = block;
    }

    /*
     * Can throw an OutOfMemoryError if memory allocation fails.
     */
    public static Win32DIBSectionMemoryBlock create(long hdc, int width, int height) {
        // Uses 4 bytes per pixel, so a 100 by 50 bitmap gives 20000 bytes.
        final int size = computeByteSize(width, height);
        // data[0] is the native handle and data[1] is the pixel base address.
        final long data[] = allocateNative(hdc, width, height);
        assert Checks.check(data.length == 2);
        long nativeHandle = data[0];
        long baseAddress = data[1];
        final NativeMemoryBlock block = dibType.wrap(baseAddress, size);
        return new Win32DIBSectionMemoryBlock(nativeHandle, hdc, width, height, block);
    }

    @Override
    public void dispose() {
        // Precondition: the block is not yet disposed; when assertions are enabled, a second call
        // fails here.
        assert Checks.checkState(!isDisposed());
        // The block is cleared before the native handle is released, and the handle is zeroed
        // last, so getNativeHandle returns 0 after disposal.
        if (block != null) {
            block.dispose();
            block = null;
            releaseNative(nativeHandle);
            super.dispose();
            nativeHandle = 0;
            assert Checks.checkState(block == null);
        }
        assert Checks.checkState(nativeHandle == 0);
    }

    public NativeMemoryBlock getBlock() {
        assert Checks.check(block != null);
        return block;
    }

    private static int computeByteSize(int width, int height) {
        return width * height * 4;
    }

    private static long[] allocateNative(long hdc, int width, int height) {
        final long data[] = createNative(hdc, width, height);
        // A null result from native code is reported as an OutOfMemoryError, so callers never see
        // a null array.
        if (data == null) {
            throw new OutOfMemoryError("Could not allocate native memory block");
        }
        assert Checks.check(data.length == 2);
        return data;
    }

    private static native long[] createNative(long deviceContext, int width, int height);

    private static native void releaseNative(long nativeHandle);

    public long getNativeHandle() {
        return nativeHandle;
    }
}

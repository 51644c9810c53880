/*
 * Exercises moving, copying and deleting a device nested inside another device's chain slot, using
 * the saved project "nested-device-in-slot-with-mappings". Each test opens that project afresh, so
 * no test depends on another's changes. It finds the top device on the first track and the first
 * device in that device's "CONTENTS/DEVICE_CHAIN" slot, performs one operation and checks the
 * device counts of both chains. Every test asserts that it runs on the test runner thread.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestDevice;
import com.drarovan.flt.app.testing.TestDeviceChain;
import com.drarovan.flt.app.testing.TestProject;

import unnamed.InsertModifier;
import unnamed.Invariants;
import unnamed.TestException;

public class DeviceDragAndDropTests extends DrarovanStudioTest {

    @TestOptions
    public void moveNestedDeviceWithMappings() throws TestException {
        // The later count checks imply that the project starts with one device in the top chain
        // and one in the nested chain.
        assert Invariants.holds(isTestRunnerThread());

        // Open test project
        final TestProject project = openTestProject("nested-device-in-slot-with-mappings");

        // Nested device mapping context is present
        final TestDeviceChain deviceChain1 = project.getTrackGroup().getTrack(0).getDeviceChain();
        final TestDevice topDevice = deviceChain1.getDevice(0);
        final TestDeviceChain deviceChain2 = topDevice.getNestedChainSlot("CONTENTS/DEVICE_CHAIN").getChain()
                .getDeviceChain();
        final TestDevice nestedDevice = deviceChain2.getDevice(0);

        // Move nested device to parent device chain
        topDevice.createPresenter().placeDevice(nestedDevice, 0);

        // Nested device is moved to parent chain
        check("Top device count", deviceChain1.getDeviceCount()).isEqualTo(2);
        // Placing the device with modifier 0 moves it. The top chain grows from 1 to 2 devices and
        // the nested chain drops to 0, and the same TestDevice object now reports the top chain.
        check("Nested device count", deviceChain2.getDeviceCount()).isEqualTo(0);
        check("Nested device is in top chain", nestedDevice.getDeviceChain()).isEqualTo(deviceChain1);
    }

    @TestOptions
    public void copyNestedDeviceWithMappings() throws TestException {
        assert Invariants.holds(isTestRunnerThread());

        // Open test project
        final TestProject project = openTestProject("nested-device-in-slot-with-mappings");

        // Nested device mapping context is present
        final TestDeviceChain deviceChain1 = project.getTrackGroup().getTrack(0).getDeviceChain();
        final TestDevice topDevice = deviceChain1.getDevice(0);
        final TestDeviceChain deviceChain2 = topDevice.getNestedChainSlot("CONTENTS/DEVICE_CHAIN").getChain()
                .getDeviceChain();
        final TestDevice nestedDevice = deviceChain2.getDevice(0);

        // Copy nested device to parent device chain
        topDevice.createPresenter().placeDevice(nestedDevice, InsertModifier.COPY.getBitMask());

        // Nested device is copied to parent chain
        check("Top device count", deviceChain1.getDeviceCount()).isEqualTo(2);
        // With the COPY bit mask the nested chain keeps its device and stays at 1 while the top
        // chain grows from 1 to 2. The original object still belongs to the nested chain.
        check("Nested device count", deviceChain2.getDeviceCount()).isEqualTo(1);
        check("Nested device is still in nested chain", nestedDevice.getDeviceChain()).isEqualTo(deviceChain2);
    }

    @TestOptions
    public void deleteNestedDeviceWithMappings() throws TestException {
        assert Invariants.holds(isTestRunnerThread());

        // Open test project
        final TestProject project = openTestProject("nested-device-in-slot-with-mappings");

        // Nested device mapping context is present
        final TestDeviceChain deviceChain1 = project.getTrackGroup().getTrack(0).getDeviceChain();
        final TestDevice topDevice = deviceChain1.getDevice(0);
        final TestDeviceChain deviceChain2 = topDevice.getNestedChainSlot("CONTENTS/DEVICE_CHAIN").getChain()
                .getDeviceChain();
        final TestDevice nestedDevice = deviceChain2.getDevice(0);

        // Delete nested device
        nestedDevice.delete();

        // Nested device is removed
        check("Top device count", deviceChain1.getDeviceCount()).isEqualTo(1);
        // Deleting the nested device empties its chain and leaves the single device in the top
        // chain in place.
        check("Nested device count", deviceChain2.getDeviceCount()).isEqualTo(0);
    }
}

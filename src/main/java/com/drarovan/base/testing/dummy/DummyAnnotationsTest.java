/*
 * Sample annotated tests that exercise the framework's outcomes. They cover a slow test, passing
 * value checks, a check marked as expected to fail, and a test that raises an assertion through a
 * feature-flag check.
 */
package com.drarovan.base.testing.dummy;

import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeatureFlags;
import unnamed.LogLevel;

public class DummyAnnotationsTest extends AnnotationBasedTest {
    @TestOptions
    public void slowTest() {
        try {
            // Sleeps for half a second; an interrupt is logged rather than rethrown.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LOG.error(e);
        }
    }

    @TestOptions
    public void testSomething() {
        List<Integer> l = new ArrayList<>();
        int i = 0;
        // Adds 0 through 9, so the size is 10 and the sum 0+1+...+9 is 45.
        for (int j = 0; j < 10; ++j) {
            l.add(i++);
        }
        check("list.size()", l.size()).isEqualTo(10);
        int sum = 0;
        for (int j : l) {
            sum += j;
        }
        check("sum", sum).isEqualTo(45);
    }

    @TestOptions
    public void testAddition() {
        int a = 2;
        int b = 3;
        int c = a + b;
        check("2 + 3", c).isEqualTo(5);
    }

    @TestOptions(expectFailure = true)
    public void testFailing() {
        int a = 2;
        int b = 3;
        int c = a + b;
        // 2 + 3 gives 5, so this check fails, and the expectFailure option marks that failure as
        // the expected result.
        check("2 + 3", c).isEqualTo(6);
    }

    @TestOptions
    public void testAssertion() {
        FeatureFlags.get("dummy").check(
                "jdoe",
                LogLevel.MAJOR,
                false,
                "This is a dummy assertion for testing");
    }
}

/*
 * Checks that a new DashboardViewModel's text LiveData already holds its fixed dashboard text,
 * readable with getValue without an observer.
 */
package com.ixvaza.ixvaza.ui.dashboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's text. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {

    @Test
    public void textIsTheDashboardText() {
        assertEquals("This is dashboard fragment", new DashboardViewModel().getText().getValue());
    }
}

/*
 * Plain JUnit tests, run without Robolectric, of the version comparison behind the update dialog
 * and the comma-joined storage of person ids.
 */
package me.caldedor.twinfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.Converters;

import java.util.Arrays;

import org.junit.Test;

import utils.VersionChecker;

/** The rules the update dialog and the stored history rest on. */
public class RulesTest {
    @Test
    public void anUpdateIsAvailableOnlyForANewerStoredVersion() {
        assertTrue(VersionChecker.isUpdateAvailable("1.0.1", "1.0.0"));
        assertTrue("parts compare as numbers", VersionChecker.isUpdateAvailable("1.10", "1.9"));
        // Padding makes 2 compare as 2.0.0 against 1.9.9. The same padding makes 1.0 equal 1.0.0
        // below, and equal versions are no update.
        assertTrue("a missing part counts as 0", VersionChecker.isUpdateAvailable("2", "1.9.9"));
        assertFalse(VersionChecker.isUpdateAvailable("1.0", "1.0.0"));
        assertFalse(VersionChecker.isUpdateAvailable("1.0.0", "1.2"));
        assertFalse("an unreadable version is no update", VersionChecker.isUpdateAvailable("", "1.0.0"));
    }

    @Test
    public void personIdsAreStoredJoinedByCommas() {
        assertEquals("3,7,12", Converters.fromLongList(Arrays.asList(3L, 7L, 12L)));
        assertEquals(Arrays.asList(3L, 7L, 12L), Converters.toLongList("3,7,12"));
        // An empty string becomes an empty list rather than a list holding one unparsable entry.
        assertTrue(Converters.toLongList("").isEmpty());
    }
}

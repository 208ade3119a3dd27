package me.caldedor.twinfinder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What every Robolectric test here sets up: frames run only as the clock moves, so a view that
 * keeps redrawing cannot hold an idle call; and each test opens its own database.
 */
public abstract class AppTestCase {
    @Before
    public void runFramesAsTheClockMoves() {
        ShadowChoreographer.setPaused(true);
        // background work of an earlier test may have reopened the database on its own app
        TestSupport.closeDatabase();
    }

    @After
    public void closeDatabase() {
        TestSupport.closeDatabase();
    }
}

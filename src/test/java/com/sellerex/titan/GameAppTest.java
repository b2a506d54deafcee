/*
 * Creates, starts and resumes GameApp under Robolectric. It then checks that onCreate stored the
 * activity as the static instance and that it carries the expected package name, and prints its
 * component and label.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts GameApp from the project's manifest; the README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
    @Test
    public void startsAndIsTheInstance() {
        GameApp activity = Robolectric.buildActivity(GameApp.class).setup().get();
        assertSame(activity, GameApp.getInstance());
        assertEquals("com.sellerex", activity.getPackageName());
        // The printed line is output for whoever runs the test; nothing asserts on it.
        System.out.println("GameApp is up: " + activity.getComponentName().flattenToShortString()
                + ", labelled " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
    }
}

/*
 * Exercises the shared activity stack with real MainActivity instances, checking which ones get
 * finished and which intents get started. MainActivity adds itself in onCreate, so array order is
 * stack order from bottom to top. The stack is a singleton, so every test depends on the cleanup.
 */
package com.velriren.mobile.heeroa.citytech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    private final ActivityStack stack = ActivityStack.getInstance();

    @After
    public void clearStack() {
        // Clears the singleton so leftover activities cannot change the sizes and tops that the
        // next test sees.
        stack.popAll();
    }

    /** Creates activities the way the app does: each adds itself to the stack in onCreate. */
    private Activity[] open(int count) {
        Activity[] activities = new Activity[count];
        for (int i = 0; i < count; i++) {
            activities[i] = Robolectric.buildActivity(MainActivity.class).create().get();
        }
        return activities;
    }

    @Test
    public void pushStartsFromTopActivity() {
        stack.push(MainActivity.class);
        // With nothing on the stack, push starts no activity at all, not even from the application
        // context.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity top = open(2)[1];
        Bundle extras = new Bundle();
        extras.putString("id", "7");
        // Now the launch goes through the top activity, index 1, and carries the extras bundle
        // into the intent.
        stack.push(MainActivity.class, extras);
        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("id"));

        // Passing a request code, here 0, turns push into a start for result, recorded on the same
        // top activity.
        stack.push(MainActivity.class, null, 0);
        ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
        assertEquals(0, forResult.requestCode);
    }

    @Test
    public void popFinishesTopOrGivenActivity() {
        Activity[] a = open(3);
        stack.pop();
        assertTrue(a[2].isFinishing());
        assertSame(a[1], stack.getTopActivity());

        stack.pop(a[0]);
        assertTrue(a[0].isFinishing());
        assertFalse(a[1].isFinishing());
        assertEquals(1, stack.size());
    }

    @Test
    public void popToActivityRootAndAll() {
        Activity[] a = open(5);
        // With five open, popping to a[2] finishes a[3] and a[4] and leaves a[2] itself on top.
        stack.popToActivity(a[2]);
        assertTrue(a[3].isFinishing() && a[4].isFinishing());
        assertFalse(a[2].isFinishing());
        assertSame(a[2], stack.getTopActivity());

        stack.popToRoot();
        assertTrue(a[1].isFinishing() && a[2].isFinishing());
        assertFalse(a[0].isFinishing());
        assertEquals(1, stack.size());

        stack.popAll();
        assertTrue(a[0].isFinishing());
        assertEquals(0, stack.size());
    }
}

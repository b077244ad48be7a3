/*
 * Checks that the divider reserves space only under each item in a vertical list and only to its
 * right in a horizontal one, and that an unknown orientation is rejected.
 */
package com.evvetra.mostenglishphrases.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void offsetsLeaveRoomBelowOrRightOfEachItem() {
        Rect vertical = new Rect();
        new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST)
                .getItemOffsets(vertical, new View(context), new RecyclerView(context), null);
        Rect horizontal = new Rect();
        new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST)
                .getItemOffsets(horizontal, new View(context), new RecyclerView(context), null);

        assertTrue(vertical.bottom > 0);
        // Comparing whole rectangles proves every other side stays zero.
        assertEquals(new Rect(0, 0, 0, vertical.bottom), vertical);
        assertTrue(horizontal.right > 0);
        assertEquals(new Rect(0, 0, horizontal.right, 0), horizontal);
    }

    @Test(expected = IllegalArgumentException.class)
    public void invalidOrientationThrows() {
        // Any other orientation value, here 2, makes the constructor throw
        // IllegalArgumentException.
        new DividerItemDecoration(context, 2);
    }
}

/*
 * Tests bullet mode through StartedApp's helpers. Taps and shakes fire shots, counted as playbacks
 * of the first picture's sound. Six bullets run out until the reload button restores them, and
 * shakes must be both strong and spaced apart.
 */
package com.talmetia.templates.shaker.shaker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.soundbuttons.UZIsubmachinegun.R;

import org.junit.Test;

public class BulletsTest extends StartedApp {

    /**
     * Each shot of the first picture adds one playback of its raw sound to the pool's record.
     */
    private int shots() {
        return sounds().getResourcePlaybacks(R.raw.sonido_1).size();
    }

    private void assertBulletsShown(int visibility) {
        ViewGroup bullets = activity.findViewById(R.id.bullet_list);
        assertEquals(6, bullets.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(visibility, bullets.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void sixBulletsGiveSixShotsUntilReloaded() {
        start();
        // Seven taps against six bullets: the seventh finds the list empty and plays nothing, so
        // the count stays at 6.
        for (int i = 0; i < 7; i++) {
            picture(0).performClick();
        }
        assertEquals(6, shots());
        assertBulletsShown(View.GONE);
        click(R.id.reload_button);
        assertBulletsShown(View.VISIBLE);
        picture(0).performClick();
        assertEquals(7, shots());
    }

    @Test
    public void onlyAStrongShakeFiresAndOnceForCloseShakes() {
        start();
        // 12 m/s² along x is about 1.2 g, under the 2.5 g threshold. 40 m/s² is about 4.1 g, and
        // the second 40 comes right after the first, inside the 500 ms gap.
        shake(12);
        assertEquals(0, shots());
        shake(40);
        shake(40);
        assertEquals(1, shots());
    }

    @Test
    public void aShakeAfterTheScreenIsBuiltAgainFiresOnce() {
        // If the first screen's shake listener still fired after the rebuild, one shake would
        // count two shots.
        start();
        end();
        start();
        shake(40);
        assertEquals(1, shots());
    }
}

/*
 * Tests the main scene after a normal start. It covers window and volume setup, which picture is
 * selected, where the social bar sits, picture taps, the sound switch across a pause and resume,
 * and the idle sound timer.
 */
package com.talmetia.templates.shaker.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talmetia.templates.shaker.shaker.screens.ParentActivity;
import com.soundbuttons.UZIsubmachinegun.R;

import org.junit.Test;

public class MainSceneTest extends StartedApp {

    /**
     * The selected picture is drawn fully opaque with its lock hidden; the other two pictures sit
     * at alpha 80 with the lock shown.
     */
    private void assertSelected(int selected) {
        for (int i = 0; i < 3; i++) {
            View item = (View) picture(i).getParent();
            assertEquals(i == selected ? 255 : 80, ((ImageView) picture(i)).getImageAlpha());
            assertEquals(i == selected ? View.GONE : View.VISIBLE, item.findViewById(R.id.lock).getVisibility());
        }
    }

    @Test
    public void startsFullScreenAtMaxVolumeWithTheFirstPictureSelected() {
        start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertSelected(0);
        View bar = activity.findViewById(R.id.social_buttons_container);
        View first = (View) picture(0).getParent();
        assertNotEquals(0, bar.getHeight());
        // The bar's top margin lines its bottom edge up with the first picture's bottom. For
        // example, a picture ending at 500 with a 100-high bar gives a margin of 400.
        assertEquals(first.getBottom() - bar.getHeight(), ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
        ParentActivity.mainScene.disparar();
        assertTrue(sounds().wasResourcePlayed(R.raw.sonido_1));
    }

    @Test
    public void tappingAPictureSelectsItAndPlaysItsSound() {
        start();
        picture(1).performClick();
        assertSelected(1);
        assertTrue(sounds().wasResourcePlayed(R.raw.sonido_2));
        assertFalse(sounds().wasResourcePlayed(R.raw.sonido_1));
    }

    @Test
    public void soundOffStaysOffAcrossPauseUntilTurnedOn() {
        start();
        click(R.id.sonido);
        // The pause and resume must not clear the user's mute.
        controller.pause().resume();
        idle();
        picture(0).performClick();
        assertFalse(sounds().wasResourcePlayed(R.raw.sonido_1));
        click(R.id.sonido);
        picture(0).performClick();
        assertTrue(sounds().wasResourcePlayed(R.raw.sonido_1));
    }

    @Test
    public void idleSoundPlaysThreeSecondsAfterResumeAndNotWhilePaused() throws InterruptedException {
        start();
        controller.pause();
        idle();
        ParentActivity.mainScene.disparar();
        // These are real sleeps, not looper time, because the idle sound runs as a TimerTask on a
        // timer thread; four seconds covers the three-second delay.
        Thread.sleep(4000);
        // While paused nothing plays, neither the idle sound nor a direct shot.
        assertFalse(sounds().wasResourcePlayed(R.raw.perro));
        assertFalse(sounds().wasResourcePlayed(R.raw.sonido_1));
        controller.resume();
        assertNotNull(activity.findViewById(R.id.image_container));
        Thread.sleep(4000);
        assertTrue(sounds().wasResourcePlayed(R.raw.perro));
    }
}

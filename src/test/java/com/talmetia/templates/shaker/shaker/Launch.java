/*
 * Replays actions through StartedApp's helpers and runs the main looper after each one. It then
 * reads Robolectric's shadows for the record: the sound pool's playbacks are mapped back to raw
 * resource names, and the intents started for a result are reordered oldest first. Views are
 * walked recursively and only visible ones are printed.
 */
package com.talmetia.templates.shaker.shaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start: mvn -B test -Dtest=Launch -Dtap=ACTIONS. Starts the app, does the comma-separated
 * actions (a view id name clicks that view, pictureN taps the N-th picture, shake, back), then
 * prints what the app shows, played and started, and saves the screen as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends StartedApp {

    @Test
    public void launch() throws Exception {
        start();
        // With no tap property the split yields one empty string, which the isEmpty branch skips,
        // so only the started app is reported.
        for (String action : System.getProperty("tap", "").split(",")) {
            if (action.equals("shake")) {
                shake(40);
            } else if (action.equals("back")) {
                activity.onBackPressed();
            } else if (action.startsWith("picture")) {
                // Picture actions are 1-based: picture1 takes the text after the seven letters of
                // picture, parses 1 and taps picture(0). A non-number there throws
                // NumberFormatException.
                picture(Integer.parseInt(action.substring(7)) - 1).performClick();
            } else if (!action.isEmpty()) {
                // Any other action is looked up as an id resource name in the app's package;
                // getIdentifier returns 0 for an unknown name.
                click(activity.getResources().getIdentifier(action, "id", activity.getPackageName()));
            }
            // Lets each action's posted work run before the next action starts.
            idle();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen, false);
        ShadowSoundPool sounds = sounds();
        // The shadow keeps these as private fields: idToRes turns a pool sound id back into its
        // raw resource id, and playedSounds holds the plays.
        SparseIntArray resources = ReflectionHelpers.getField(sounds, "idToRes");
        for (ShadowSoundPool.Playback playback : (List<ShadowSoundPool.Playback>) ReflectionHelpers
                .getField(sounds, "playedSounds")) {
            System.out.println("sound: " + activity.getResources()
                    .getResourceEntryName(resources.get(playback.soundId)));
        }
        // Robolectric hands the started activities back newest first.
        Deque<ShadowActivity.IntentForResult> startedActivities = new ArrayDeque<>();
        // Drains the shadow's queue. Pushing each intent onto the deque reverses the newest-first
        // order, so the loop below prints them oldest first.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            startedActivities.push(next);
        }
        for (ShadowActivity.IntentForResult started : startedActivities) {
            System.out.println("started: " + started.intent.getAction() + " " + started.intent.getData()
                    + " " + started.intent.getType() + " " + started.intent.getStringExtra("android.intent.extra.TEXT")
                    + " request " + started.requestCode);
        }
        // Only the latest dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView(), true);
        }
        System.out.println("finishing: " + activity.isFinishing());
        // Draws the decor view at its laid-out size into an ARGB bitmap. The target directory must
        // already exist, or opening the stream fails; PNG is lossless, so the quality of 100 has
        // no effect.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints each shown view with an id, or for a dialog each text. */
    private void print(View view, boolean dialog) {
        // Returning here also skips every child, which is right because a view inside a hidden
        // parent is not shown either.
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // In dialog mode every non-empty text is printed, whatever its id.
        if (dialog && text != null && text.length() > 0) {
            System.out.println("dialog: " + text);
        } else if (!dialog && view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            System.out.println("view: " + activity.getResources().getResourceEntryName(view.getId())
                    + " " + view.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\""));
        }
        // Recurses depth first, so the output follows the view tree's child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), dialog);
            }
        }
    }
}

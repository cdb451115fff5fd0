/*
 * Shows a row of bullet icons, as many as an integer resource says, and tracks them in two queues.
 * fire takes the head of the loaded queue, hides it and puts it in the spent queue; reload moves
 * every spent bullet back and shows it again. isEmpty tells callers when nothing is left to fire.
 */
package com.talmetia.templates.shaker.shaker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soundbuttons.UZIsubmachinegun.R;

import java.util.ArrayDeque;
import java.util.Queue;

public class BulletList extends LinearLayout {
    /**
     * Lista de balas cargadas.
     */
    private Queue<ImageView> loadedBullets = new ArrayDeque<ImageView>();

    /**
     * Lista de balas disparadas.
     */
    private Queue<ImageView> spentBullets = new ArrayDeque<ImageView>();

    /**
     * Read from the integer resource when the row is built; it sets how many bullet views exist.
     */
    private int bulletCount;

    private boolean reloading = false;

    public BulletList(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        createBullets(context);
    }

    public BulletList(Context context, AttributeSet attrs) {
        super(context, attrs);
        createBullets(context);
    }

    public void reload()
    {
        // Spent bullets go to the tail. With three bullets, two fired and one loaded, the loaded
        // order becomes the unfired one, then the two fired ones in firing order.
        for (ImageView bullet: spentBullets)
        {
            loadedBullets.add(bullet);
            bullet.setVisibility(VISIBLE);
        }
        // Cleared only after the loop, because changing an ArrayDeque while iterating it throws.
        spentBullets.clear();
    }

    protected void createBullets(Context context) {
        bulletCount = context.getResources().getInteger(R.integer.cant_balas);
        // Each bullet is queued as loaded inside createBullet before it is added as a child.
        for (int i = 0; i < bulletCount; i++)
            addView(createBullet());
    }

    protected ImageView createBullet() {
        ImageView bullet = new ImageView(getContext());
        // Sizes are in pixels. The margin is set on this same object after it is attached, so the
        // view still gets it.
        LayoutParams layoutParams = new LayoutParams(20, 112);
        bullet.setLayoutParams(layoutParams);
        layoutParams.setMargins(10, 0, 0, 0);

        bullet.setImageResource(R.drawable.bullet);
        bullet.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loadedBullets.add(bullet);
        return bullet;
    }

    public void fire() {
        // Firing with no loaded bullet does nothing.
        if (!loadedBullets.isEmpty()) {
            ImageView bullet = loadedBullets.poll();
            // GONE rather than INVISIBLE, so the remaining bullets close up the gap.
            bullet.setVisibility(GONE);
            spentBullets.add(bullet);
        }
    }

    public boolean isEmpty() {
        return loadedBullets.isEmpty();
    }
}

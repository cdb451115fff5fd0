package com.talmetia.templates.shaker.shaker.screens;

import android.support.v4.app.FragmentActivity;

import com.soundbuttons.UZIsubmachinegun.R;

/*
 * Hosts one scene fragment at a time and swaps it in place.
 */
public class FluxActivity extends FragmentActivity{

	/*
	 * Holds the current scene fragment.
	 */
	private Scene currentScene;

	/*
	 * Public accessor for the current scene fragment
	 */
	public Scene getCurrentScene() {
		return currentScene;
	}

    /**
     * The previous scene is told before the swap. onSceneShow runs right after the commit is
     * scheduled, and because the commit is asynchronous the fragment may not be attached yet.
     * commitAllowingStateLoss permits swapping after state is saved, as onPause does.
     */
    public void setCurrentScene(Scene sceneToChange) {
    	Scene previousScene = currentScene;

    	if(previousScene!=null) {
    		previousScene.outOfFragment();
    	}

        currentScene = sceneToChange;

        // swapping actual Fragments. A scene already shown is left in place: support-v4 r7
        // replaces a fragment with itself by removing it and adding it back without a container.
        if (sceneToChange != previousScene || !sceneToChange.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, sceneToChange)
                .commitAllowingStateLoss();
        }

        sceneToChange.onSceneShow();
    }

}

package com.talmetia.templates.shaker.shaker.framework.ui.view.event.binding;

import android.util.SparseArray;
import android.view.View;

import com.talmetia.templates.shaker.shaker.screens.BaseScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Binds a scene's buttons to public no-argument methods, by name. A click calls the method on
 * the first target that has it: the scene, then the others in the order given.
 */
public class ButtonBinder implements View.OnClickListener {

	private final BaseScene scene;
	private final List<Object> targets = new ArrayList<Object>();
	/**
	 * View id to method name. A later bind of the same id replaces the earlier one.
	 */
	private final SparseArray<String> methodNames = new SparseArray<String>();

	public ButtonBinder(BaseScene scene, Object... others) {
		this.scene = scene;
		targets.add(scene);
		targets.addAll(Arrays.asList(others));
	}

	public ButtonBinder bind(int viewId, String methodName) {
		methodNames.put(viewId, methodName);
		return this;
	}

	/**
	 * Sets the click of each bound view. The scene's view must exist by then.
	 */
	public void apply() {
		for (int i = 0; i < methodNames.size(); i++) {
			// Every bound view shares this one listener; onClick tells them apart by view id.
			scene.findViewById(methodNames.keyAt(i)).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		String methodName = methodNames.get(v.getId());
		// If no target has the method, the click does nothing.
		for (Object target : targets) {
			try {
				// getMethod finds only public methods, inherited ones included. Any other failure,
				// including an exception thrown by the method itself, ends the click with a
				// RuntimeException naming the method.
				target.getClass().getMethod(methodName).invoke(target);
				// Stop at the first target that has it, so the scene's method wins over a
				// same-named one in the others.
				return;
			} catch (NoSuchMethodException e) {
				// The next target may have it.
			} catch (Exception e) {
				throw new RuntimeException(methodName, e);
			}
		}
	}
}

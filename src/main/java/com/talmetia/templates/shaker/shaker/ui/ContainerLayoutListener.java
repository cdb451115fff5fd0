package com.talmetia.templates.shaker.shaker.ui;

import android.view.ViewTreeObserver;

/**
 * Activa de nuevo la imagen seleccionada en cuanto tiene altura, para que los botones sociales
 * se alineen con ella. Lo hace una sola vez: después deja de escuchar.
 */
public class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final VerticalImageContainer container;

    public ContainerLayoutListener(VerticalImageContainer container) {
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        VerticalImageContainer.ImageWithSound selected = container.selectedImage;
        // Before it is measured the picture's height is 0 and the alignment would be off, so wait
        // for a later pass.
        if (selected != null && selected.getHeight() != 0) {
            // Removed before activate(), so a layout that activate() triggers does not run this
            // again.
            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            selected.activate();
        }
    }
}

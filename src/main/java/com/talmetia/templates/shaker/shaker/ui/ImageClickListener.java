package com.talmetia.templates.shaker.shaker.ui;

import android.view.View;

/**
 * Activa la imagen presionada y avisa al listener del contenedor, si lo hay.
 */
public class ImageClickListener implements View.OnClickListener {

    private final VerticalImageContainer.ImageWithSound image;

    public ImageClickListener(VerticalImageContainer.ImageWithSound image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Activate first, so the container's listener already sees the new selection.
        image.activate();
        // Assumes the picture sits directly in a VerticalImageContainer; any other parent throws
        // ClassCastException.
        VerticalImageContainer container = (VerticalImageContainer) image.getParent();
        if (container.imageClickListener != null) {
            container.imageClickListener.onClick(v);
        }
    }
}

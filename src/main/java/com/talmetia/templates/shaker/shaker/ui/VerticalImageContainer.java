/*
 * Stacks one image per entry of the image array, each tied to the sound at the same index, and
 * keeps exactly one selected. Activating an image records it as selected and dims and locks all
 * the others. It then shows its rotating overlay, plays a short swing animation on it and moves an
 * optional social buttons row to sit over its bottom edge. Sound resources are handed to
 * SoundManager while the images are built. getSelectedSound is only meaningful after an image has
 * been activated.
 */
package com.talmetia.templates.shaker.shaker.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talmetia.templates.shaker.shaker.sound.SoundManager;
import com.soundbuttons.UZIsubmachinegun.R;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Contenedor vertical que muestra imagenes y que al ser presionadas cargan un
 * archivo de audio.
 */
public class VerticalImageContainer extends LinearLayout {

    View.OnClickListener imageClickListener;
    /**
     * Row placed by alignSocialButtons over the selected image; while null, no alignment happens.
     */
    LinearLayout socialButtons;
    boolean enabled = false;

    public LinearLayout getSocialButtons() {
        return socialButtons;
    }

    public void setSocialButtons(LinearLayout socialButtons) {
        this.socialButtons = socialButtons;
    }

    /**
     * Vista para la imagen.
     * 
     */
    public class ImageWithSound extends RelativeLayout {
        /**
         * Identificador del sonido.
         */
        private int sound;

        /**
         * Imagen del fondo.
         */
        private ImageView background;

        /**
         * Imagen extra a ser mostrada.
         */
        private ImageView extraImage;

        /**
         * Imagen del candado que indica si el item está bloqueado.
         */
        private ImageView lock;

        /**
         * Animado rotatorio
         */
        private AnimationSet rotateSet;

        /**
         * Imagen rotatoria sobre la imagen seleccionada.
         */
        private ImageView rotate;

        public ImageWithSound(Context context) {
            super(context);
            setup(context);
        }

        private void setup(Context context) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.social_buttons, this, true);

            // Height 0 with weight 1 gives every image an equal share of the container height, so
            // four images in 800 pixels get 200 each.
            this.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 0, 1.0f));

            background = (ImageView) findViewById(R.id.background);
            extraImage = (ImageView) findViewById(R.id.extra_image);
            lock = (ImageView) findViewById(R.id.lock);
            rotate = (ImageView) findViewById(R.id.rotate);
            // With false, each rotation keeps its own interpolator instead of sharing one from the
            // set.
            rotateSet = new AnimationSet(false);
            RotateAnimation swingOut = new RotateAnimation(0, 90,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Swings the overlay from 0 to 90 degrees about its centre between 100 and 600
            // milliseconds.
            swingOut.setStartOffset(100);
            swingOut.setDuration(500);
            swingOut.setFillAfter(true);
            rotateSet.addAnimation(swingOut);
            RotateAnimation swingBack = new RotateAnimation(90, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Starts exactly when the first swing ends and turns back from 90 to 0 degrees, ending
            // at 1100 milliseconds.
            swingBack.setStartOffset(600);
            swingBack.setDuration(500);
            swingBack.setFillAfter(true);
            rotateSet.addAnimation(swingBack);
            rotateSet.setFillEnabled(true);
            rotateSet.setFillAfter(true);
            background.setOnClickListener(new ImageClickListener(this));
        }

        private void alignSocialButtons() {
            // Uses the container's selectedImage, not this view, so activate must select first. A
            // height of 0 means no layout has run yet, and the step is skipped.
            if (socialButtons != null && selectedImage.getHeight() != 0) {
                final LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Puts the bottom of the row on the bottom of the selected image: y 300, height
                // 200 and a row 50 high give a top margin of 450.
                params.topMargin = (int) (selectedImage.getY()
                        + selectedImage.getHeight() - socialButtons.getHeight());
                socialButtons.setLayoutParams(params);

                final LayoutParams rotateParams = (LayoutParams) rotate.getLayoutParams();
                // Keeps the overlay clear of the row by lifting its bottom by the row's height.
                rotateParams.bottomMargin = socialButtons.getHeight();
            }
        }

        /**
         * Activa la imagen.
         */
        public void activate() {
            // Must come first, because selectImage deactivates every image, this one included, and
            // the steps below undo that for this image only.
            selectImage(ImageWithSound.this);
            setImageAlpha(255);
            rotate.setVisibility(View.VISIBLE);
            alignSocialButtons();
            rotate.startAnimation(rotateSet);
            lock.setVisibility(View.GONE);
        }

        /**
         * Carga la imagen del resource array especificado.
         * 
         * @param resourceArray
         *            Array con las imagenes.
         */
        public void loadExtraImage(int position, TypedArray resourceArray) {
            loadImage(extraImage, position, resourceArray);
        }

        /**
         * Carga la imagen del TypedArray especificado al ImageView dado.
         */
        protected void loadImage(ImageView imageView, int position,
                                 TypedArray resourceArray) {
            // An empty array leaves the current image unchanged. A position past the end is
            // clamped to the last entry, so position 5 in a three-item array uses index 2.
            if (resourceArray.length() > 0) {
                int index = position;
                if (resourceArray.length() <= index)
                    index = resourceArray.length() - 1;
                imageView.setImageDrawable(getResources().getDrawable(
                        resourceArray.getResourceId(index, 0)));
            }
        }

        /**
         * Desactiva la imagen.
         */
        public void deactivate() {
            // Dimmed images use alpha 80 out of 255.
            setImageAlpha(80);
            rotate.clearAnimation();
            rotate.setVisibility(View.GONE);
            lock.setVisibility(View.VISIBLE);
        }

        /**
         * Carga la imagen del resource array especificado.
         * 
         * @param resourceArray
         *            Array con las imagenes.
         */
        public void loadBackground(int position, TypedArray resourceArray) {
            loadImage(this.background, position, resourceArray);
        }

        /**
         * @return Id del sonido que carga.
         */
        public int getSound() {
            return sound;
        }

        @SuppressWarnings("deprecation")
        public void setImageAlpha(int alpha) {
            // setImageAlpha exists from Jelly Bean onward; older versions only have the deprecated
            // setAlpha(int).
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                background.setImageAlpha(alpha);
            } else {
                background.setAlpha(alpha);
            }
        }

        @SuppressWarnings("deprecation")
        public void setImageDrawable(Drawable drawable) {
            background.setImageDrawable(drawable);
        }

        /**
         * @param sound
         *            Id del sonido que debe cargar.
         */
        public void setSound(int sound) {
            this.sound = sound;
        }
    }

    /**
     * Structura que contiene las imagenes que cargará la vista.
     */
    private AbstractList<ImageWithSound> images = new ArrayList<ImageWithSound>();

    /**
     * Imagen seleccionada.
     */
    ImageWithSound selectedImage;

    /**
     * Both constructors build the full list of images straight away from the resource arrays.
     */
    public VerticalImageContainer(Context context) {
        super(context);
        setup(context);
    }

    public VerticalImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    /**
     * Inicialización.
     */
    private void setup(Context context) {
        setOrientation(VERTICAL);
        enabled = false;

        // Carga los recursos.
        TypedArray sounds = context.getResources().obtainTypedArray(
                R.array.sonidos);
        TypedArray resourceArray = context.getResources().obtainTypedArray(
                R.array.imagenes);
        TypedArray extraImages = context.getResources().obtainTypedArray(
                R.array.imagenes_extra);
        // The image array sets the count. The sound and extra image arrays are read with the same
        // index, and extra images are clamped by loadImage.
        for (int i = 0; i < resourceArray.length(); i++) {
            final ImageWithSound imageView = new ImageWithSound(context);
            imageView.loadBackground(i, resourceArray);
            imageView.loadExtraImage(i, extraImages);

            // The same sound id is loaded into SoundManager and kept on the view, so the selected
            // image can report it later.
            SoundManager.getInstance().load(sounds.getResourceId(i, 0));
            imageView.setSound(sounds.getResourceId(i, 0));

            this.images.add(imageView);
            addView(imageView);
        }
        // The arrays are only read inside the loop, so they are recycled right after it and must
        // not be used again.
        sounds.recycle();
        resourceArray.recycle();
        extraImages.recycle();

        // Adds a listener built with this container to the view tree's global layout listeners.
        getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this));
    }

    public void selectFirst() {
        // Throws IndexOutOfBoundsException when the image array is empty.
        images.get(0).activate();
    }

    /**
     * Selecciona una única vista a la vez.
     * 
     * @param image
     *            Vista seleccionada.
     */
    protected void selectImage(ImageWithSound image) {
        // Clearing all images first keeps at most one image active at a time.
        deselectAll();
        selectedImage = image;
    }

    /**
     * Desselecciona todas las vistas.
     */
    protected void deselectAll() {
        for (ImageWithSound view : images)
            view.deactivate();
    }

    /**
     * @return Id del audio seleccionado.
     */
    public int getSelectedSound() {
        // selectedImage stays null until an image is activated, so calling this earlier throws a
        // NullPointerException.
        return selectedImage.getSound();
    }

    public void setOnImageClicked(OnClickListener l) {
        // Only stores the listener in a field that other classes in this package can read.
        imageClickListener = l;
    }
}

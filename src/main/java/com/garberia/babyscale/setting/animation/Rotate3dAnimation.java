package com.garberia.babyscale.setting.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the Y axis between two specified
 * angles. This animation also adds a translation on the Z axis (depth) to
 * improve the effect.
 */
public final class Rotate3dAnimation extends Animation {
    private final float	  fromDegrees;
    private final float	  toDegrees;
    private final float	  centerX;
    private final float	  centerY;
    private final float	  depth;
    private final boolean	reverse;
    private Camera	      camera;

    /**
     * Creates a new 3D rotation on the Y axis. The rotation is defined by its
     * start angle and its end angle . Both angles are in degrees. The rotation
     * is performed around a center point on the 2D space, definied by a pair of
     * X and Y coordinates, called centerX and centerY. When the animation
     * starts, a translation on the Z axis (depth) is performed. The depth of
     * the translation is fixed at 310; whether the translation should be
     * reversed in time can be specified.
     * 
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
            float centerY, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 310.0f;
        this.reverse = reverse;
    }

    @Override
    public final void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, not in the constructor, so applyTransformation must not run
        // before initialize.
        camera = new Camera();
    }

    @Override
    protected final void applyTransformation(float interpolatedTime,
            Transformation transformation) {
        final float fromDegrees = this.fromDegrees;
        // Linear from fromDegrees to toDegrees. For example, from -90 to 0 at interpolatedTime 0.5
        // gives -45.
        float degrees = fromDegrees + (toDegrees - fromDegrees)
                * interpolatedTime;

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        // save and restore keep translations and rotations from piling up across frames.
        camera.save();
        // With reverse false, depth goes from 310 to 0. With reverse true, it goes from 0 to 310.
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to (centerX, centerY) instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}

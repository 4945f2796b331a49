/*
 * Keeps two bitmaps: an optional image and a transparent stroke layer. Both are drawn through one
 * matrix that fits the image, centred, into the view. Touches are mapped back through the inverse
 * matrix, so strokes land in image pixels whatever the scale. setImage replaces the layer with one
 * the size of the image; without an image, onSizeChanged makes a layer the size of the view.
 * getCurrentBitmap merges the layer onto a copy of the image, leaving the shown bitmaps unchanged.
 */
package qbno.com.dchepjkxgirs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drawing layer: strokes of the finger go onto a transparent layer, over an optional image
 * that is fitted into the view. The eraser takes strokes off the layer, never off the image.
 */
public class GraffitiView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Inverse of matrix, refreshed together with it in fitImage; it turns view coordinates from
     * touch events into layer coordinates.
     */
    private final Matrix inverse = new Matrix();
    private Bitmap image;
    private Bitmap layer;
    private Canvas layerCanvas;
    /**
     * Set false by isPaint(false), which makes onTouchEvent leave touches unconsumed.
     */
    private boolean paintEnabled = true;
    /**
     * Previous touch point in layer coordinates; each MOVE or UP draws a segment that starts here.
     */
    private float lastX;
    private float lastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void updatePaintView(int color, float width) {
        setColor(color);
        setWidth(width);
    }

    public void setEraser(boolean eraser) {
        // CLEAR sets the pixels under the stroke to transparent, so the image below shows again;
        // null returns to normal drawing.
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void isPaint(boolean enabled) {
        paintEnabled = enabled;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        // A fresh layer drops earlier strokes, and because it matches the image size,
        // getCurrentBitmap can draw it at 0,0 without scaling.
        newLayer(bitmap.getWidth(), bitmap.getHeight());
        fitImage();
    }

    public void clear() {
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    /**
     * The image with the strokes on it (or the strokes alone when there is no image).
     */
    public Bitmap getCurrentBitmap() {
        // The copy is ARGB_8888 and mutable, so the layer can be drawn onto the result without
        // touching image itself.
        Bitmap result = (image != null ? image : layer).copy(Bitmap.Config.ARGB_8888, true);
        if (image != null) {
            new Canvas(result).drawBitmap(layer, 0, 0, null);
        }
        return result;
    }

    private void newLayer(int width, int height) {
        layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
    }

    private void fitImage() {
        matrix.reset();
        // Before the first layout getWidth() is 0, so the matrix stays identity until
        // onSizeChanged calls this again. Example: a 100x50 image in a 200x200 view scales by 2 to
        // 200x100 and shifts down (200-100)/2 = 50.
        if (image != null && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Kept in step with matrix so that touch mapping matches what onDraw shows.
        matrix.invert(inverse);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only without an image: every size change makes a new view-sized layer, which drops the
        // strokes drawn before. With an image, the layer keeps the image's size.
        if (image == null && w > 0 && h > 0) {
            newLayer(w, h);
        }
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            canvas.drawBitmap(image, matrix, null);
        }
        if (layer != null) {
            // Drawn after the image so strokes lie on top; both use the same matrix, so they stay
            // aligned.
            canvas.drawBitmap(layer, matrix, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view receives no further events of
        // that gesture.
        if (!paintEnabled || layer == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        // Example: with the scale-2, shift-50 matrix above, a touch at (100,150) maps to (100/2,
        // (150-50)/2) = (50,50) in the layer.
        inverse.mapPoints(point);
        // DOWN draws nothing and only sets the start point; MOVE and UP each add a segment from
        // the last point.
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            layerCanvas.drawLine(lastX, lastY, point[0], point[1], paint);
            invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }
}

// Stand-in for the big-image preview library (not served by any registry): keeps the image URL
// and opens ImagePreviewActivity, which shows it.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

public class ImagePreview {

    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Viewer options the callers switch on; the stand-in viewer has none of them.
     */
    public ImagePreview H(boolean enabled) {
        return this;
    }

    public ImagePreview I(boolean enabled) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_URL, image);
        context.startActivity(intent);
    }
}

package app.mobile.core.util.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.chenganda.cms.R;

/**
 * Shows images through Glide, with a placeholder until they come. A non-empty signature is the
 * image's version: a new one loads the picture again instead of the cached one.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void display(ImageView imageView, int resId, String signature) {
        show(Glide.with(imageView.getContext()).load(resId), imageView, signature);
    }

    public void display(ImageView imageView, String url, String signature) {
        show(Glide.with(imageView.getContext()).load(url), imageView, signature);
    }

    private void show(DrawableRequestBuilder<?> request, ImageView imageView, String signature) {
        if (!TextUtils.isEmpty(signature)) {
            request.signature(new StringSignature(signature));
        }
        request.placeholder(R.drawable.app_icon_placeholder).into(imageView);
    }
}

/*
 * Builds the share sheet as a Dialog from values gathered by a fluent Builder. create() fills in
 * the title, the text and an optional image, then adds one equal-width button per channel in the
 * order given. Tapping a channel button first dismisses the sheet and then runs share() for that
 * channel. share() passes the channel and its success flag to the listener if one is set. create()
 * reads the Builder's fields when it runs, so every setter must be called before it.
 */
package app.lib.base.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvivik.m.commons.buscomponent.thirtylogin.model.ShareListener;
import com.chenganda.cms.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet: title, text and image of what is shared, one button per channel. COPY_LINK puts
 * the link on the clipboard; each channel reports its result to the share listener.
 */
public class ShareDialog {
    /**
     * Channel key that share() serves by copying the link; its button shows a string resource
     * instead of the raw key.
     */
    public static final String COPY_LINK = "COPY_LINK";

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private String link;
        /**
         * Starts empty, so a sheet built without setChannels has no channel buttons; setChannels
         * replaces the list itself, which must not be null when create() runs.
         */
        private List<String> channels = new ArrayList<>();
        private String imagePath;
        private ShareListener shareListener;
        private boolean defaultStyle;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setChannels(List<String> channels) {
            this.channels = channels;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setShareListener(ShareListener shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        /** A full-width sheet at the bottom of the screen. */
        public Builder setDefaultStyle() {
            defaultStyle = true;
            return this;
        }

        public Dialog create() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_share);
            ((TextView) dialog.findViewById(R.id.share_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.share_content)).setText(content);
            // The image is set and shown only for a path to an existing file; otherwise the image
            // view is left as the layout defines it.
            if (imagePath != null && new File(imagePath).exists()) {
                ImageView image = dialog.findViewById(R.id.share_image);
                image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                image.setVisibility(View.VISIBLE);
            }
            LinearLayout channelViews = dialog.findViewById(R.id.share_channels);
            for (String channel : channels) {
                Button button = new Button(activity);
                // Any channel other than COPY_LINK is labelled with its own key string.
                button.setText(COPY_LINK.equals(channel) ? activity.getString(R.string.share_copy_link) : channel);
                // Dismissing before sharing closes the sheet whether or not the channel succeeds.
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    share(channel);
                });
                // Zero width with weight 1 splits the row equally; for example, four channels get
                // a quarter each.
                channelViews.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            dialog.findViewById(R.id.share_cancel).setOnClickListener(v -> dialog.dismiss());
            // Applied after the content is set; without setDefaultStyle the dialog keeps its
            // default window position and size.
            if (defaultStyle) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /** Only the copy-link channel can be served here; any other channel reports a failure. */
        private void share(String channel) {
            boolean success = false;
            if (COPY_LINK.equals(channel)) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The title becomes the clip's label and the link its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(title, link));
                success = true;
            }
            if (shareListener != null) {
                shareListener.onShareResult(channel, success);
            }
        }
    }
}

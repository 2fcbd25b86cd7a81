/*
 * Gets an image from the gallery or the camera, runs it through the system crop activity and
 * passes the cropped file's path to an OnPickedListener. The context must be a BaseActivity:
 * selectPhoto registers this object as its activity-result listener, and onActivityResult advances
 * by request code (capture or pick first, crop second, delivery last). Camera output and crop
 * output both go to the same temp.jpg under ConfigData.PORTRAITPATH.
 * checkStoragePermissionAndSelect asks for storage permission before starting the same flow.
 */
package app.download.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.utils.ConfigData;

import app.core.base.ui.BaseActivity;
import app.download.common.support.permission.PermissionChecker;
import com.app.core.common.permission.rx.PermissionRequest;

import java.io.File;

public class PhotoCaptureUtil implements PreferenceManager.OnActivityResultListener {
    /**
     * The three codes tell the steps apart: camera capture, gallery pick (which uses the CROP
     * code) and crop result.
     */
    private static final int REQUESTCODE_CAMERA = 1001;
    private static final int REQUESTCODE_CROP = 1002;
    private static final int REQUESTCODE_RESULT = 1003;
    /**
     * Hold the numbers from the last selectPhoto call. cropPhoto uses them as the crop ratio only
     * when useAspect is true, but always as the output size.
     */
    public int aspectX;
    public int aspectY;
    public Context mContext;
    public OnPickedListener callback;
    public boolean useAspect = false;

    public PhotoCaptureUtil(Context context) {
        mContext = context;
    }

    public void setUseAspect(boolean use) {
        useAspect = use;
    }

    public void setCallback(OnPickedListener callback) {
        this.callback = callback;
    }

    /**
     * PhotoType 0 picks from the gallery, and any other value takes a photo once camera permission
     * is granted. The result listener is registered before any activity starts, so the result
     * reaches this object.
     */
    public final void selectPhoto(int PhotoType, int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        final BaseActivity context = (BaseActivity) mContext;
        if (context == null) {
            System.err.println("PhotoCaptureUtil error");
            return;
        }
        context.setOnActivityResultListener(PhotoCaptureUtil.this);
        if (PhotoType == 0) {//from album
            Intent newIntent = new Intent(Intent.ACTION_PICK, null);
            newIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            context.startActivityForResult(newIntent, REQUESTCODE_CROP);
        } else {//from camera
            // The permission answer arrives asynchronously, and openCamera receives whether it was
            // granted.
            new PermissionRequest(context).request(Manifest.permission.CAMERA).subscribe(v -> openCamera(context, v));

        }
    }

    private void openCamera(BaseActivity context, Boolean granted) {
        if (granted) {
            try {
                Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full-size image to the temp URI passed as EXTRA_OUTPUT. On
                // API 24 and later, read and write grants are added so the camera app can write
                // there.
                Uri uri = getTempPhotoUri();
                newIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                if (Build.VERSION.SDK_INT >= 24) {
                    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    UriHelper.grantPermissions(newIntent, mContext, uri);
                }
                context.startActivityForResult(newIntent, REQUESTCODE_CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                CommonUtils.showToast(mContext, "未安装相机程序，无法启动", true);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast(mContext, "启动相机失败", true);
            }
        } else {
            CommonUtils.showShortToast(context, "请允许相关权限，才能调用相机");
        }

    }

    public void checkStoragePermissionAndSelect(int PhotoType, int aspectX, int aspectY, String message) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionChecker permissionChecker = PermissionChecker.getInstance();
                if (!permissionChecker.hasStoragePermission((Activity) mContext)) {
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_permission, null);
                    TextView txtMessage = contentView.findViewById(R.id.txt_message);
                    txtMessage.setText("需要获取存储空间权限，请授权");
                    final EBTDialog dialog = new EBTDialog();
                    dialog.setTitle("必要权限获取");
                    dialog.setContentView(contentView);
                    dialog.setThemeColor(Color.parseColor("#FF5A91FF"));
                    dialog.setCanceledOnTouchOutside(false);
                    // Touching outside the dialog or pressing back does not close it, so the user
                    // must press one of its two buttons.
                    dialog.setCancelableOnBack(false);
                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), getClass().getSimpleName());
                    dialog.setNegativeButton("不同意", v -> dialog.dismiss());
                    dialog.setPositiveButton("去授权", v -> {
                        dialog.dismiss();
                        new PermissionRequest((AppCompatActivity) mContext)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> {
                            if (result) selectPhoto(PhotoType, aspectX, aspectY);
                            else CommonUtils.showToast(mContext, "您拒绝了存储权限申请", true);
                        });
                    });
                } else {
                    selectPhoto(PhotoType, aspectX, aspectY);
                }
            }
        });

    }

    public final Uri getTempPhotoUri() {  //用于存储拍照的图片
        // Every call points at the same file, so each capture or crop overwrites the previous
        // temp.jpg.
        File file = new File(ConfigData.PORTRAITPATH, "temp.jpg");
        return UriHelper.getUriForFile(file);
    }

    public final void cropPhoto(Uri uri, int type) {
        Uri tempPhotoUri = getTempPhotoUri();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (useAspect) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        // The output size reuses the aspect numbers; for example, selectPhoto(1, 300, 300) asks
        // the crop activity for a 300 x 300 image.
        intent.putExtra("outputX", aspectX);
        intent.putExtra("outputY", aspectY);
        intent.putExtra("scale", true);
        // With return-data false, the crop is written to EXTRA_OUTPUT instead of coming back as a
        // bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
        if (Build.VERSION.SDK_INT >= 24) {
            // The grant flags are added only for camera photos (type 1), while grantPermissions
            // runs for both sources.
            if (type == 1)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            UriHelper.grantPermissions(intent, (BaseActivity) mContext, tempPhotoUri);
        }

        ((BaseActivity) mContext).startActivityForResult(intent, REQUESTCODE_RESULT);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("525", "onActivityResult");
        // This branch comes before the null-data check because, with EXTRA_OUTPUT set, the camera
        // may return no data intent. A cancel still counts as handled.
        if (requestCode == REQUESTCODE_CAMERA) {
            Log.d("525", "onActivityResult  requestCode == REQUESTCODE_CAMERA");
            if (resultCode == Activity.RESULT_CANCELED) {
                return true;
            }
            Uri uri = getTempPhotoUri();
            cropPhoto(uri, 1);
            return true;
        } else if (data == null) {
            return false;
        } else if (requestCode == REQUESTCODE_CROP) {
            Log.e("525", "onActivityResult  requestCode == REQUESTCODE_CROP");
            Uri uri = data.getData();
            cropPhoto(uri, 0);
            return true;
        } else if (requestCode == REQUESTCODE_RESULT) {
            Log.d("525", "onActivityResult  requestCode == REQUESTCODE_RESULT");
            Uri uri = data.getData();
            // The crop activity may return no URI; the temp URI it was told to write to is used
            // instead.
            if (uri == null) {
                uri = getTempPhotoUri();
            }
            if (uri == null) {
                return false;
            }
            if (callback != null) {
                // The listener receives a file path resolved from the URI by UriHelper, not the
                // URI itself.
                callback.onPicked(UriHelper.getPathFromUri(mContext, uri));
            }
            return true;
        }
        // Request codes that do not belong to this helper return false.
        return false;
    }

    public interface OnPickedListener {
        void onPicked(String path);
    }
}

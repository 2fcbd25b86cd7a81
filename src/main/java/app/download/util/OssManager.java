/*
 * Builds a shared OSS client from a credential pair read from the application's manifest
 * meta-data. Creating an instance runs loadOssConfig, which fills the static key fields and then
 * calls initOssClient. After the first instance exists, the static ossClient is therefore set. The
 * client and the keys are static, so every caller sees the last values written.
 */
package app.download.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class OssManager {

    public static OSSClient ossClient;
    public static OssManager mInstance;

    public static String accessKeyId ;
    public static String accessKeySecret ;
    public String agentName = "app-agent";

    public OssManager(Context context) {


        loadOssConfig(context);
    }

    //获取单例对象
    public static OssManager getInstance(Context context) {
        if (mInstance == null) {
            // Only the application context is passed on, so an activity given by the caller is not
            // handed to the client.
            mInstance = new OssManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void loadOssConfig(Context context) {
        try {
            // Each lookup fetches the application info with GET_META_DATA and reads one string
            // entry; Bundle.getString yields null for a missing entry.
            accessKeyId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.alibaba.app.ossak");
            accessKeySecret = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.alibaba.app.osssk");
            String bucketName = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.alibaba.app.ossbucketname");
            String bucketTest = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.alibaba.app.ossbucketname.proposal");

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the keys keep their earlier values (null on first use),
            // and initOssClient below still runs with them.
            e.printStackTrace();
        }

        initOssClient(context);

    }

    public final void initOssClient(Context context) {
        OSSPlainTextAKSKCredentialProvider ossCredentialsProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration config = new ClientConfiguration();
        // Connection and socket timeouts are 15 seconds each, with at most five parallel requests
        // and two retries after an error.
        config.setConnectionTimeout(15000);
        config.setSocketTimeout(15000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        // 初始化OSSClient
        ossClient = new OSSClient(context, "http://oss-cn-hangzhou.aliyuncs.com", ossCredentialsProvider, config);
    }

}

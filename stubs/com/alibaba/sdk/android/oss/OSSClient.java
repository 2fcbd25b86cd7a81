package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * Stand-in for the Aliyun OSS Android SDK's client (the SDK is not served here). The app only
 * builds it: it keeps the endpoint, the credentials and the settings, and reaches no server.
 */
public class OSSClient {
    private final Context context;
    private final String endpoint;
    private final OSSPlainTextAKSKCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.context = context.getApplicationContext();
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration;
    }
}

package com.calvivik.m.proposal_v2.dao.file;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadAPI {
    /** The file at an absolute or relative URL, streamed rather than read into memory. */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}

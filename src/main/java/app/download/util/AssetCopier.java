/*
 * Copies one file from the app's bundled assets to a file-system path through a 1 KB buffer;
 * errors are printed and swallowed, so callers get no signal of success.
 */
package app.download.util;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {
    /**
     * The output file is opened before the asset. A missing asset name therefore still creates or
     * truncates outPutFileName before the exception is caught.
     */
    public static void copyAsset(Context pContext, String assetFileName, String outPutFileName) {

        // Both streams are closed on the way out, a failed open or copy too.
        try (OutputStream mOutputStream = new FileOutputStream(outPutFileName);
             InputStream mInputStream = pContext.getAssets().open(assetFileName)) {
            byte mByte[] = new byte[1024];
            int len = mInputStream.read(mByte);
            while (len > 0) {
                mOutputStream.write(mByte, 0, len);
                len = mInputStream.read(mByte);
            }
            mOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

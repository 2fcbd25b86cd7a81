/*
 * Static helpers that read inputs into strings, either from a FileInputStream or from an Android
 * raw resource or asset decoded line by line. The stream helpers leave opening to initStream and
 * closing to close, called by the caller in that order. The resource readers open and close their
 * own readers and return null when opening or reading fails.
 */
package com.calvivik.m.data.middle;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class EBTFileReader {
    /**
     * Returns how many bytes a single read call put into a buffer sized by available(). The bytes
     * themselves are thrown away, but the stream position moves past them.
     */
    public static int readBuffer(FileInputStream dataStream) throws IOException {
        int length = 0;
        byte[] buffer = new byte[dataStream.available()];
        length = dataStream.read(buffer);
        return length;
    }

    public static String read(FileInputStream dataStream) throws IOException {
        // Makes one read call into a buffer of available() bytes and decodes it as UTF-8. The
        // stream is left open for close.
        byte[] buffer = new byte[dataStream.available()];
        dataStream.read(buffer);
        return new String(buffer, "UTF-8");
    }

    public static FileInputStream initStream(String fName) throws FileNotFoundException {
        return new FileInputStream(fName);
    }

    public static void close(FileInputStream dataStream) throws IOException {
        if (dataStream != null)
            dataStream.close();
    }

    /**
     * 读取Rawable资源文件
     *
     * @param context    Activity的上下文
     * @param id         资源id
     * @param charsetStr 资源编码
     * @return 返回html的字符串
     */
    public static String readRawByName(Context context, int id, String charsetStr) {

        String htmlStr = null;

        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {

            // readLine drops line terminators, so the lines are joined without newlines. Any
            // exception, such as an unknown resource id or charset, is printed and leaves htmlStr
            // null.
            isr = new InputStreamReader(context.getResources().openRawResource(id), charsetStr);
            reader = new BufferedReader(isr);
            StringBuffer buffer = new StringBuffer();
            String temp = null;
            while ((temp = reader.readLine()) != null) {
                buffer.append(temp);
            }
            // The bytes were decoded as charsetStr by the reader.
            htmlStr = buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes isr, so the second close that follows is
                // harmless.
                if (reader != null) {
                    reader.close();

                }

                if (isr != null) {
                    isr.close();

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        return htmlStr;
    }

    /**
     * 读取assets文件夹文件
     *
     * @param context    Activity的上下文
     * @param urlStr     assets目录下的文件名
     * @param charsetStr 资源编码
     * @return 返回字符串
     */

    public static String readAssetsByName(Context context, String urlStr, String charsetStr) {

        String htmlStr = null;

        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {

            // Same behavior as readRawByName but opens urlStr from the assets folder; a missing
            // asset goes to the catch and gives a null result.
            isr = new InputStreamReader(context.getAssets().open(urlStr), charsetStr);
            reader = new BufferedReader(isr);
            StringBuffer buffer = new StringBuffer();
            String temp = null;
            while ((temp = reader.readLine()) != null) {
                buffer.append(temp);
            }
            htmlStr = buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();

                }

                if (isr != null) {
                    isr.close();

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        return htmlStr;
    }

}

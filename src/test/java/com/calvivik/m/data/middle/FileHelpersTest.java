/*
 * Tests the helpers that store product files on the device. EBTFileOption writes a file and then
 * either encrypts its content in place, renames it to its name without the extension, or does
 * both, after which EBTReadFile reads it back under the same key. A null key must leave the plain
 * file untouched. Security is checked for a fixed digest and a wrong-key decrypt. EBTFileReader
 * decodes a raw resource in the charset it is given.
 */
package com.calvivik.m.data.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** The file and crypto helpers that product files are stored with. */
@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {

    @Test
    public void filesAreEncryptedInPlaceAndReadBack() {
        // The wiki/7 directory is not created here, so EBTCreatFile has to create the missing
        // parent folders itself for the assertion to hold.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wiki/7");
        String json = dir + "/product.json";
        EBTFileOption files = new EBTFileOption();
        assertTrue(files.EBTCreatFile(json, "{\"name\":\"平安福\"}"));

        // Content and name: the encrypted text goes to the name without its extension.
        assertTrue(files.EBTFullFileEncrypt(json, "device-key", ""));
        // Full encryption removes product.json, and the result is read back from "product" under
        // the same key.
        assertFalse(new File(json).exists());
        assertEquals("{\"name\":\"平安福\"}", files.EBTReadFile(dir + "/product", "device-key"));

        assertTrue(files.EBTCreatFile(dir + "/list.xml", "<list/>"));
        assertTrue(files.EBTFileNameEncrypt(dir + "/list.xml", "device-key"));
        // Name encryption alone leaves a file named "list" in place of list.xml.
        assertTrue(new File(dir, "list").exists());

        assertEquals("900150983cd24fb0d6963f7d28e17f72", Security.MD5Encrypt("ab", "c"));
        // Decrypting with a different key gives null rather than throwing.
        assertNull(Security.AESDecrypt(Security.AESEncrypt("x", "device-key"), "other-key"));
    }

    @Test
    public void failedEncryptionKeepsThePlainFile() throws Exception {
        // No device id, no key: nothing can be encrypted, and the plain file must stay.
        File json = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wiki/8/product.json");
        EBTFileOption files = new EBTFileOption();
        assertTrue(files.EBTCreatFile(json.getPath(), "{\"name\":\"平安福\"}"));
        // Both encrypt calls report failure on a null key, and the file still holds its original
        // plain bytes after each one.
        assertFalse(files.EBTFileContentEncrypt(json.getPath(), null));
        assertEquals("{\"name\":\"平安福\"}", new String(Files.readAllBytes(json.toPath()), "UTF-8"));
        assertFalse(files.EBTFullFileEncrypt(json.getPath(), null, ""));
        assertEquals("{\"name\":\"平安福\"}", new String(Files.readAllBytes(json.toPath()), "UTF-8"));
    }

    @Test
    public void rawTextIsDecodedInItsOwnCharset() {
        final Context app = RuntimeEnvironment.getApplication();
        // The wrapped context hands out Resources whose openRawResource ignores the id and always
        // returns GBK-encoded bytes. readRawByName can only reproduce the text if it decodes with
        // the charset passed to it, so the id 1 is arbitrary.
        Context gbkRaw = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources res = app.getResources();
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream("<p>保险条款</p>".getBytes(Charset.forName("GBK")));
                    }
                };
            }
        };
        assertEquals("<p>保险条款</p>", EBTFileReader.readRawByName(gbkRaw, 1, "GBK"));
    }
}

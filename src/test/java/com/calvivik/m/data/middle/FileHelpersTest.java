package com.calvivik.m.data.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J22: the file and crypto helpers that product files are stored with. */
@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {

    @Test
    public void filesAreEncryptedInPlaceAndReadBack() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wiki/7");
        String json = dir + "/product.json";
        EBTFileOption files = new EBTFileOption();
        assertTrue(files.EBTCreatFile(json, "{\"name\":\"平安福\"}"));

        // Content and name: the encrypted text goes to the name without its extension.
        assertTrue(files.EBTFullFileEncrypt(json, "device-key", ""));
        assertFalse(new File(json).exists());
        assertEquals("{\"name\":\"平安福\"}", files.EBTReadFile(dir + "/product", "device-key"));

        assertTrue(files.EBTCreatFile(dir + "/list.xml", "<list/>"));
        assertTrue(files.EBTFileNameEncrypt(dir + "/list.xml", "device-key"));
        assertTrue(new File(dir, "list").exists());

        assertEquals("900150983cd24fb0d6963f7d28e17f72", Security.MD5Encrypt("ab", "c"));
        assertNull(Security.AESDecrypt(Security.AESEncrypt("x", "device-key"), "other-key"));
    }
}

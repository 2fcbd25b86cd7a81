/*
 * String and stream helpers for AES encryption with Base64 text, plus a hex MD5 digest salted by
 * appending a second string. Every AES path builds its key from the key string's bytes in the
 * platform charset, padded with zero bytes or cut to 16 bytes to give 128 bits, and uses the
 * AES/ECB/PKCS5Padding transform. The EBT wrappers and BETAESDecrypt pass the value of
 * EBTGetAdviceInfo.getUid() as key or salt. Text from EBTAESEncrypt therefore decrypts with
 * BETAESDecrypt only while that value stays the same.
 */
package com.calvivik.m.data.middle;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Security {

	public static final String KEY_ALGORITHM_AES = "AES";
	public static final String KEY_ALGORITHM_MD5 = "MD5";

	public static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

	private static final int KEY_SIZE = 128;
	public Security() {

	}

	/**
	 * AES解密算法
	 */
	public static String AESDecrypt(String cipherText, String sKey){
		if(cipherText == null ){
			return null;
		}else if(cipherText.isEmpty()){
			return "";
		}
		
		try {
			Cipher cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
			// Arrays.copyOf pads with zero bytes or truncates to 16, so a 5-byte key gains 11 zero
			// bytes and a 20-byte key loses its last 4; keys that share their first 16 bytes act
			// as the same key.
			byte[] enCodeFormat = Arrays.copyOf(sKey.getBytes(), 16);
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			cipher.init(Cipher.DECRYPT_MODE, key);//第一个参数为加密(Encrypt_mode)或者解密解密(Decrypt_mode)操作，第二个参数为使用的KEY
			// The recovered bytes are decoded with the platform charset, which matches
			// inputStr.getBytes() in AESEncrypt only when both sides use the same charset.
			byte[] originalByte=cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));	
			return new String(originalByte);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}  catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, including bad padding from a wrong key, ends in null rather than an
		// exception.
		return null;
	}
	
	
	//加密  
	/**AES加密算法，密码级别为128位
	 * 
	 * @param inputStr 被加密的字符串
	 * @param keyStr 密钥
	 * @return 密文
	 */
	public static String AESEncrypt(String inputStr, String keyStr){
		if(inputStr == null ){
			// There is no empty-string shortcut here, so "" encrypts to a single 16-byte padding
			// block.
			return null;
		}
		
		try {
			Cipher cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
			byte[] enCodeFormat = Arrays.copyOf(keyStr.getBytes(), 16);
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			cipher.init(Cipher.ENCRYPT_MODE, key);//第一个参数为加密(Encrypt_mode)或者解密解密(Decrypt_mode)操作，第二个参数为使用的KEY
			byte[] encryptedBytes = cipher.doFinal(inputStr.getBytes());
			// Android's Base64.DEFAULT output breaks long text into lines and ends with a newline,
			// so callers that compare ciphertexts must keep that exact form.
			return new String(Base64.encode(encryptedBytes, Base64.DEFAULT));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	public static String BETAESDecrypt(String cipherText){
		return AESDecrypt(cipherText, EBTGetAdviceInfo.getUid());
	}

	public static String EBTAESEncrypt(String inStr) {
		return AESEncrypt(inStr, EBTGetAdviceInfo.getUid());
	}

	public static String EBTMD5Encrypt(String inputStr){
		return MD5Encrypt(inputStr, EBTGetAdviceInfo.getUid());
	}

	public static String MD5Encrypt(String inputStr, String adviceId){
		// The salt is appended as text, so a null adviceId appends "null"; for example "ab" with
		// "12" hashes "ab12".
		inputStr = inputStr + adviceId;
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance(KEY_ALGORITHM_MD5);
			md.reset();
			md.update(inputStr.getBytes("UTF-8"));
		}  catch (NoSuchAlgorithmException e) { 
			System.out.println("NoSuchAlgorithmException caught!"); 
			System.exit(-1); 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] byteArray = md.digest(); 
		StringBuffer md5StrBuff = new StringBuffer(); 
		for (int i = 0; i < byteArray.length; i++) {               
			// Each byte is masked to 0-255 and written as two lowercase hex digits, with a leading
			// 0 when toHexString gives one digit, e.g. 0x0A becomes 0a, giving 32 characters for
			// the 16-byte digest.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}

	//加密算法
	public static byte[] encrypt(byte[] input, String key) throws  BadPaddingException, IllegalBlockSizeException {
		Cipher cipher=initAESCipher(key, Cipher.ENCRYPT_MODE);
		byte[] enCodeFormat =cipher.doFinal(input);
		// The Base64 bytes are returned raw rather than as a String as AESEncrypt does.
		enCodeFormat = Base64.encode(enCodeFormat, Base64.DEFAULT);
		return enCodeFormat;
	}

	public static CipherInputStream encryptInputStream(InputStream in, String key){
		Cipher cipher = initAESCipher(key, Cipher.ENCRYPT_MODE);
		// The stream encrypts as it is read; the final padded block appears only when in reaches
		// its end, and the caller must close the returned stream.
		CipherInputStream cin = new CipherInputStream(in, cipher);
		return cin;
	}

	//初始化AES密码器，加密或解密由encryptMode决定
	public static Cipher initAESCipher(String key, int encryptMode) {
		// Failures are printed, not thrown: null comes back when getInstance fails, and a cipher
		// that was never initialised comes back when init fails.
		Cipher cipher = null;
		try {
			cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			byte[] enCodeFormat = Arrays.copyOf(key.getBytes(), 16);
			String i = new String();
			try {
				i = new String(enCodeFormat, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			SecretKeySpec S= new SecretKeySpec(enCodeFormat, "AES");
			cipher.init(encryptMode, S);//第一个参数为加密(Encrypt_mode)或者解密解密(Decrypt_mode)操作，第二个参数为使用的KEY
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();

		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return cipher;
	}

	/**
	 * Decrypts in into a new temp file in the default temp directory, named from in's name and
	 * encryptedFileEnd, and returns that file or null on failure; a name under 3 characters makes
	 * createTempFile throw, so null is returned.
	 */
	public File decryptFile(File in, String encryptedFileEnd, String key){
		File result = null;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {	//Create a unique file
			result = File.createTempFile(in.getName(), encryptedFileEnd);    
			// Create a cipher
			Cipher cipher = Security.initAESCipher(key, Cipher.DECRYPT_MODE);

			// Create inputstream
			inputStream = new FileInputStream(in);

			// Create cipher stream
			outputStream = new FileOutputStream(result);
			// Bytes pass through the cipher as they are written; closing it flushes the final
			// padded block, so the file is complete only after that close.
			CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);

			// Write out file
			byte[] buffed = new byte[1024];
			int read = 0;
			// read returns -1 only at end of stream, so the >= 0 test keeps looping on zero-length
			// reads.
			while((read = inputStream.read(buffed)) >= 0) {
				cipherOutputStream.write(buffed, 0, read);
			}

			cipherOutputStream.close();
		}catch(Exception e){
			e.printStackTrace();
			// A failed decryption gives no file, not a partial one.
			if (result != null) result.delete();
			result = null;
		}finally{
			try{
				if (inputStream != null) {
					inputStream.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
			try{
				if (outputStream != null) {
					// This close matters on the failure path, where cipherOutputStream was never
					// closed and the file stream would otherwise stay open.
					outputStream.close();
				}
			}catch(IOException ee){
				ee.printStackTrace();
			}
		}
		return result;
	}
}

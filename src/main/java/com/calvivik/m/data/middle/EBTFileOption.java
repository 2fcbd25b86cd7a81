package com.calvivik.m.data.middle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The boolean methods print the stack trace and return false on any exception instead of throwing.
 */
public class EBTFileOption {
    public EBTFileOption(){
    }
    //创建文件
    public boolean  EBTCreatFile(String filePath,String content){

        boolean result = true;
        try{
           result =   EBTFileWriter.writeFile(filePath,content);
        }
        catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        return result;
    }
    //加密文件（文件内容）
    public boolean EBTFileContentEncrypt(String filePath,String key){
        boolean result = true;

        try{
            // The whole file is read into memory and encrypted; the encrypted text is written next
            // to it and only then replaces it, so a failed encryption or write keeps the original.
            FileInputStream fin = EBTFileReader.initStream(filePath);
            String string = EBTFileReader.read(fin);
            EBTFileReader.close(fin);
            result =  EBTFileWriter.writeFile(filePath + ".tmp", Security.AESEncrypt(string,key));
            FileUtils.deleteFile(new File(filePath));
            result = FileUtils.changeFileName(filePath + ".tmp", filePath);

        }catch (Exception e){
            e.printStackTrace();
            new File(filePath + ".tmp").delete();
            result = false;
        }

        return result;
    }

    //加密文件（文件后缀名）
    public boolean EBTFileNameEncrypt(String filePath,String key){
        boolean result = true;
        try{

            // Drops the last extension, e.g. "res/a.json" becomes "res/a". A path without "."
            // throws here, and the method returns false.
            String newName = filePath.substring(0,filePath.lastIndexOf(".")) ;
            FileUtils.changeFileName(filePath,newName);

        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }

        return result;

    }

    //加密文件（文件内容和后缀名）
    public  boolean EBTFullFileEncrypt(String filePath,String key,String fix){
        boolean result = true;
        RandomAccessFile raf = null;

        try {
            FileInputStream fin = EBTFileReader.initStream(filePath);
            String string = EBTFileReader.read(fin);
            EBTFileReader.close(fin);
            // Encrypted text goes to the extensionless name, e.g. "res/a.json" goes to "res/a".
            // The original is removed in finally once that has succeeded.
            String name = filePath.substring(0,filePath.lastIndexOf("."));
            FileUtils.deleteFile(new File(name));
            raf = EBTFileWriter.EBTFileOutput(name);
            EBTFileWriter.EBTFileWriter(raf,Security.AESEncrypt(string,key));
        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }finally {
            // After a failed read, encryption or write the original is kept.
            // raf is still null if the failure came before it was opened.
            try {
                EBTFileWriter.close(raf);
                if (result) FileUtils.deleteFile(new File(filePath));

            }catch (IOException e){
                e.printStackTrace();
                result = false;
            }catch (Exception e1){
                e1.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    //读文件
    public String EBTReadFile(String filePath,String key){
        // A missing or unreadable file still reaches AESDecrypt, with the empty string.
        String string = "";
        FileInputStream fin = null;

        try{
            fin = EBTFileReader.initStream(filePath);
            string = EBTFileReader.read(fin);

        }catch (FileNotFoundException e ){
            e.printStackTrace();
        }catch (IOException e1){
            e1.printStackTrace();
        }finally {
            try {
                EBTFileReader.close(fin);
            }catch (IOException e2){
                e2.printStackTrace();
            }
        }
        return Security.AESDecrypt(string,key);
    }

  /**
   * BitmapFactory returns null when the file is missing or cannot be decoded.
   */
  public Bitmap EBTReadPicture(String filePath){
      return BitmapFactory.decodeFile(filePath);
  }

}

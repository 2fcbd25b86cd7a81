/*
 * Carries one file to fetch or store: a URL in strUrl, a file type string, an index, a local file
 * path and an md5Key. Its three constructors set progressively more of these fields. md5Key is set
 * only through its setter, so it starts null in every constructor.
 */
package com.calvivik.m.data.entity;

/*
*
*    当前类用来用于传递FileType
*    @param   strUrl 代表是网络地址，index
*    @param   FileType 代表着文件类型    还需要其他的参数，需要重载函数后进行传递
* */
public class FileTypeBean {
    private String strUrl;
    private String FileType;
    private String index;
    private String  filePath;
    private String md5Key;

    /**
     * This constructor sets index to an empty string rather than leaving it null. filePath and
     * md5Key remain null.
     */
    public FileTypeBean(String strUrl, String fileType) {
        this.strUrl = strUrl;
        FileType = fileType;
        this.index = "";
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return FileType;
    }

    public String getIndex() {
        return index;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public String getStrUrl() {
        return strUrl;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    /*
    *   当前构造函数 默认定义，strUrl为待下载的URL地址，fileType为FileType类型
    * */
    public FileTypeBean(String strUrl, String fileType, String index) {
        // Stores index exactly as passed, so unlike the two-argument constructor, index can be
        // null here. filePath and md5Key stay null.
        this.strUrl = strUrl;
        FileType = fileType;
        this.index = index;
    }

    /**
     * Also sets filePath, so only md5Key is left null.
     */
    public FileTypeBean(String strUrl, String fileType, String index, String filePath) {
        this.strUrl = strUrl;
        FileType = fileType;
        this.index = index;
        this.filePath = filePath;
    }
}

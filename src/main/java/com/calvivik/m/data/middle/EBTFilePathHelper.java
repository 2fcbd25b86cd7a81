/*
 * Builds absolute path strings for cached product, company and app files without touching the
 * disk, except getPictureFileNames, which checks for existing pictures. Product files sit under
 * getMD5ProductPath (data root, company id, then the encrypted product id), and company assets sit
 * under the "profile" folder from getCompanyProFilePath. Most file names are
 * Security.EBTMD5Encrypt of a key mixed with the device-wide uniqueAdviceStr. Each ".temp" variant
 * uses the same encrypted base as its final file, so both sit side by side. Code that writes a
 * file and code that later reads it must call the same method with the same arguments, because the
 * name is recomputed rather than stored.
 */
package com.calvivik.m.data.middle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EBTFilePathHelper {

    /**
     * Read once, at class initialization, from EBTGetAdviceInfo.getUid (the ANDROID_ID setting),
     * so every salted name stays fixed for the process. If that id changes, names computed earlier
     * no longer match and previously saved files are not found under the new names.
     */
    private static String uniqueAdviceStr = EBTGetAdviceInfo.getUid();

    public static String getListFileName(String companyId, String productId) {
        // The name is the encrypted productId + "list" + device string, with the extension that
        // FileUtils.getMapingFileType gives for "xml". The other per-product kinds below differ
        // only in their literal key and extension.
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "list" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("xml");
    }

    public static String getJsonFileName(String companyId, String productId) {
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "json" + uniqueAdviceStr) + ".dat";

    }

    public static String getJsonTempFileName(String companyId, String productId) {
        // Same encrypted base as getJsonFileName plus ".dat.temp", so the temporary and final
        // files share a folder and differ only by suffix.
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "json" + uniqueAdviceStr) + ".dat.temp";

    }

    public static String getTermFileName(String companyId, String productId) {
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "term" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("html");

    }

    public static String getRuleFileName(String companyId, String productId) {
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "rule" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("html");
    }

    public static String getProposalAttachmentDbFileName(String companyId, String productId, String proposalName) {
        // Delegates the name to getEncriptProposalAttachmentDbName, so only the folder depends on
        // company and product.
        return getMD5ProductPath(companyId, productId) + File.separator + getEncriptProposalAttachmentDbName(proposalName);
    }

    public static String getEncriptProposalAttachmentDbName(String proposalName) {
        // The key is the proposal name plus the device string, without productId, so the same
        // proposal name gives the same db file name in any product folder.
        return Security.EBTMD5Encrypt(proposalName + uniqueAdviceStr) + ".db";
    }

    public static String getProposalAttachmentZipFileName(String companyId, String productId, String attachmentName) {
        // productId is part of the key, so equal attachment names in different products still get
        // distinct files. The .zip.temp twin below uses the identical key.
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + attachmentName + uniqueAdviceStr) + ".zip";
    }

    public static String getCorpCompanyLogo1Name(String companyId) {
        // Stored in the company profile folder, not a product folder. The key "logo1" keeps it
        // apart from the "logo" used by getCompanyLogoName.
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("logo1" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("jpg");
    }


    public static String getProposalAttachmentZipTemFileName(String companyId, String productId, String attachmentName) {
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + attachmentName + uniqueAdviceStr) + ".zip.temp";
    }

    public static String getProductDbFileName(String companyId, String productId) {
        // Key "productDb"; the .rar.temp twin below reuses it, so both files sit side by side.
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "productDb" + uniqueAdviceStr) + ".rar";
    }

    public static String getProductDbTemFileName(String companyId, String productId) {
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "productDb" + uniqueAdviceStr) + ".rar.temp";
    }


    public static String getPictureFileName(String companyId, String productId, int i) {
        // Index i sits between "picture" and the device string, so each i yields its own name.
        // getPictureFileNames walks these names from 0 upwards.
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "picture" + i + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("jpg");

    }

    public static String getProductDBFileName() {
        return ConfigData.DB_DATA_PATH;
    }

    public static String getJarFileName() {
        return ConfigData.ENGINE_PATH;
    }

    public static String getJarTempFileName() {
        // The temporary engine file is the configured path plus ".temp", in the same folder. None
        // of the engine paths get encrypted names.
        return ConfigData.ENGINE_PATH + ".temp";
    }

    public static String getPMSJarFileName() {
        return ConfigData.PMS_ENGINE_PATH;
    }

    public static String getPMSJarTempFileName() {
        return ConfigData.PMS_ENGINE_PATH + ".temp";
    }

    public static String getMD5ProductPath(String companyId, String productId) {

        // Layout is WIKI_DATA_PATH/companyId/encrypt(productId). Unlike the file names, the folder
        // key has no device string, and companyId is used as given.
        return new StringBuffer().append(ConfigData.WIKI_DATA_PATH + File.separator + companyId).append(File.separator + Security.EBTMD5Encrypt(productId)).toString();
    }

    public static String getThumbnailName(String companyId, String productId) {
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + "tn00" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("png");
    }

    public static String getCorpFolderThumbnail(String companyId, String folderName) {
        // Adds a "folder" subdirectory under the company profile path. The name is keyed only by
        // folderName and the device string.
        return new StringBuffer().append(getCompanyProFilePath(companyId)).append(File.separator).append("folder").append(File.separator).append(Security.EBTMD5Encrypt(folderName + uniqueAdviceStr)).append(".").append(FileUtils.getMapingFileType("png")).toString();
    }

    public static String getCompanyInterpretationName(String companyId, String productId) {
        // Same name as the one-argument overload, but placed in the product folder instead of the
        // company profile folder.
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt("interpretation" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("xml");
    }

    public static String getCompanyInterpretationName(String companyId) {
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("interpretation" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("xml");
    }

    public static String getCompanyInterpretationTempName(String companyId, int i) {
        // i is appended after the device string inside the key, so each temporary name is a
        // different hash rather than the final name plus ".temp". For example, i = 1 and i = 2
        // give unrelated names, each ending in the mapped xml extension plus ".temp".
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("interpretation" + uniqueAdviceStr + i) + "." + FileUtils.getMapingFileType("xml") + ".temp";
    }

    public static String getCompanyFilePath(String companyId) {
        // Company root with no profile segment; getCompanyProFilePath adds "profile" below it.
        return new StringBuffer().append(ConfigData.WIKI_DATA_PATH + File.separator + companyId).toString();
    }

    public static String getCompanyProFilePath(String companyId) {
        return new StringBuffer().append(ConfigData.WIKI_DATA_PATH + File.separator + companyId + File.separator + "profile").toString();
    }

    public static String getCompanyLogoName(String companyId) {
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("logo" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("jpg");
    }

    public static String getCompanyProposalName(String companyId) {
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("proposal" + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("xml");
    }

    public static String getCompanyPictureName(String companyId, String path) {
        // The whole path or URL string is part of the key, so two URLs ending in the same file
        // name still map to different local files.
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("image" + path + uniqueAdviceStr) + "." + FileUtils.getMapingFileType("jpg");
    }

    public static List<String> getCompanyPictureNames(String companyId, List<String> imageUrllist) {
        List<String> imagePaths = new ArrayList<>();
        // A null list yields null, not an empty list. Null entries are skipped, so the result can
        // be shorter than the input, but order is kept.
        if (imageUrllist != null) {
            for (String url : imageUrllist) {
                if (url != null) {
                    imagePaths.add(getCompanyPictureName(companyId, url));
                }
            }
            return imagePaths;
        }
        return null;
    }


    public static String getCompanyVideoName(String companyId, String path) {
        // The extension comes straight from the URL's last dot and is not passed through
        // getMapingFileType.
        String ext = getFileTypeByURL(path);
        return getCompanyProFilePath(companyId) + File.separator + Security.EBTMD5Encrypt("video" + path + uniqueAdviceStr) + "." + ext;
    }

    public static List<String> getCompanyVideoNames(String companyId, List<String> imageUrllist) {
        // Same null handling as getCompanyPictureNames.
        List<String> imagePaths = new ArrayList<>();
        if (imageUrllist != null) {
            for (String url : imageUrllist) {
                if (url != null) {
                    imagePaths.add(getCompanyVideoName(companyId, url));
                }
            }
            return imagePaths;
        }
        return null;
    }

    private static String getFileTypeByURL(String url) {
        // Returns everything after the last dot. With no dot, lastIndexOf gives -1 and the whole
        // string comes back: "clip.mp4" gives "mp4", while "clip" gives "clip".
        int dotIndex = url.lastIndexOf(".");
        return url.substring(dotIndex + 1);
    }

    public static String getHelperFile(String folderName) {
        return new StringBuffer().append(ConfigData.EBT_HELPER_PATH).append(File.separator).append(Security.EBTMD5Encrypt(folderName + uniqueAdviceStr)).append(".").append(FileUtils.getMapingFileType("png")).toString();
    }


    public static String getAgentCardThumbnail(String fileId) {
        // fileId supplies both the key and the extension, so its text after the last dot becomes
        // the file's extension.
        return ConfigData.EBT_CARD_PATH + File.separator + Security.EBTMD5Encrypt(fileId + uniqueAdviceStr) + "." + getFileTypeByURL(fileId);
    }

    public static String getMd5FileName(String companyId, String productId, String fileName) {
        // fileName must contain a dot; otherwise lastIndexOf returns -1 and substring(-1) throws.
        // ext keeps the dot: "brochure.pdf" gives ext ".pdf" and the key productId + "brochure" +
        // device string.
        String ext = fileName.substring(fileName.lastIndexOf('.'));
        String toEncriptName = fileName.substring(0, fileName.lastIndexOf("."));
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(productId + toEncriptName + uniqueAdviceStr) + ext;
    }

    public static String[] getPictureFileNames(String companyId, String productId) {
        List<String> pics = new ArrayList<>();
        int count = 0;
        String picName = getPictureFileName(companyId, productId, count);
        // Splits the built path at its last '/' into directory and name; File(directory, name)
        // then points at that same file.
        picName = picName.substring(picName.lastIndexOf('/') + 1);
        String picBasePath = getPictureFileName(companyId, productId, count);
        picBasePath = picBasePath.substring(0, picBasePath.lastIndexOf("/"));

        File file = new File(picBasePath, picName);

        // Checks indexes 0, 1, 2, ... and stops at the first missing file, so a gap ends the list.
        // With pictures 0 and 2 on disk, only picture 0 is returned; with no picture 0, the array
        // is empty.
        while (file.exists()) {
            pics.add(picBasePath + File.separator + picName);
            count++;
            picName = getPictureFileName(companyId, productId, count);
            picName = picName.substring(picName.lastIndexOf('/') + 1);
            picBasePath = getPictureFileName(companyId, productId, count);
            picBasePath = picBasePath.substring(0, picBasePath.lastIndexOf("/"));

            file = new File(picBasePath, picName);
        }
        String[] returnPics = new String[pics.size()];

        for (int i = 0; i < pics.size(); i++) {
            returnPics[i] = pics.get(i);
        }
        return returnPics;
    }

    public static String getProductVoiceName(String companyId, String productId, String url) {
        // The key is the URL's last path segment, extension included, plus the device string. The
        // extension is also mapped through getMapingFileType: ".../intro.mp3" keys on "intro.mp3"
        // and ends in whatever "mp3" maps to.
        String toEncriptName = url.substring(url.lastIndexOf("/") + 1);
        String ext = getFileTypeByURL(url);
        return getMD5ProductPath(companyId, productId) + File.separator + Security.EBTMD5Encrypt(toEncriptName + uniqueAdviceStr) + "." + FileUtils.getMapingFileType(ext);
    }

}

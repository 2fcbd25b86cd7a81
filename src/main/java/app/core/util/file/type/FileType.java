/*
 * Maps stored integer codes to file kinds and back.
 */
package app.core.util.file.type;

/** Kinds of stored file, by their code. */
public enum FileType {
    UNKNOWN(0), FOLDER(1), FILE(2);

    public final int code;

    FileType(int code) {
        this.code = code;
    }

    public static FileType fromCode(int code) {
        for (FileType type : values()) {
            if (type.code == code) return type;
        }
        // An unmatched code, such as 5, gives UNKNOWN rather than null.
        return UNKNOWN;
    }
}

package id;

/**
 * One part of a multipart upload; type 1 is a file read from valueFile, any other type sends
 * valueFile as text.
 */
public final class MultipartPart {
    public int type;
    public String name;
    public String valueFile;
    public String fileName;
    public String contentType;
}

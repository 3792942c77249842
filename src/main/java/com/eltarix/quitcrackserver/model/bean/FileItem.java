package com.eltarix.quitcrackserver.model.bean;

/**
 * A local file found by a media scan. Size and date are kept as the raw text the scan gave.
 */
public class FileItem {
    private String filePath;
    private String fileName;
    private String fileSize;
    private String date;

    public FileItem(String filePath, String fileName, String fileSize, String date) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.date = date;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getDate() {
        return date;
    }
}

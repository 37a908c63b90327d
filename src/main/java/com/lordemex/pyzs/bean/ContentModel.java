/*
 * Mutable holder for a text, an integer delay, a download flag and a file name, all set together
 * by the single constructor.
 */
package com.lordemex.pyzs.bean;

public class ContentModel {
    private String fileText;
    private int delayTime;
    private boolean isDownload;
    private String fileName;

    public ContentModel(String fileText, int delayTime, boolean isDownload, String fileName) {
        this.fileText = fileText;
        this.delayTime = delayTime;
        this.isDownload = isDownload;
        this.fileName = fileName;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileText() {
        return fileText;
    }

    /**
     * The getter is isDownload and the setter is setDownload, following the JavaBeans boolean
     * convention where the property is named download.
     */
    public boolean isDownload() {
        return isDownload;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileText(String fileText) {
        this.fileText = fileText;
    }
}

/*
 * Pairs a file path with an integer delay; the code does not fix the delay's unit or range.
 */
package com.lordemex.pyzs.bean;

public class ConcatMusicModel {
    private String filePath;
    private int delayTime;

    /**
     * Stores both arguments as given, with no null or range check.
     */
    public ConcatMusicModel(String filePath, int delayTime) {
        this.filePath = filePath;
        this.delayTime = delayTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

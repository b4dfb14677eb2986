package com.solvedor.entity;

/**
 * A compressed image and the time it was taken.
 */
public class ZipImageBean {

    private final String filePath;
    private final String timestamp;

    public ZipImageBean(String filePath, String timestamp) {
        this.filePath = filePath;
        this.timestamp = timestamp;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTimestamp() {
        return timestamp;
    }
}

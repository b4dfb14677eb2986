package com.solvedor.http;

/**
 * Progress of one file's upload (RxBus), in percent.
 */
public class UpLoadEvent {

    public final String filePath;
    private final int percent;

    public UpLoadEvent(String filePath, int percent) {
        this.filePath = filePath;
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}

package com.galnodor.eirless.common;

/**
 * Downloads a file into a folder; the listener is called on the network thread. The base layer's
 * downloader under the name the eirless screens use.
 */
public class DownloadUtil extends com.solvedor.util.DownloadUtil {
}

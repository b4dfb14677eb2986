package com.zhihu.matisse.engine;

/**
 * Stand-in for the Matisse picker: the image loader given to imageEngine(..). The system picker
 * draws its own thumbnails, so nothing is called on it.
 */
public interface ImageEngine {
}

package com.solvedor.common;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine given to the picker. The picker in use draws its own thumbnails, so the
 * engine has nothing to load.
 */
public class MyGlideEngine implements ImageEngine {
}

package com.obnolia.ja75gs.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the picker. The stand-in picker is the system's, which draws its own
 * thumbnails, so it calls nothing here.
 */
public class Glide4Engine implements ImageEngine {
}

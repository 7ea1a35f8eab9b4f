/*
 * Stand-in for Matisse's image engine type (com.zhihu.matisse, not served by any registry here).
 * The stand-in picker is the system's, which draws its own thumbnails, so it needs no members.
 */
package com.zhihu.matisse.engine;

/**
 * Empty, unlike Matisse's, which declares methods to load images.
 */
public interface ImageEngine {
}

/*
 * Enumerates the four corners, the four edges, both diagonals and the whole area, each as one
 * constant.
 */
package com.zenvolio.app.module.base.image.glide.direction;

public enum Direction {
    ALL,TOP_LEFT,TOP_RIGHT,BOTTOM_LEFT, BOTTOM_RIGHT,
    TOP, BOTTOM, LEFT, RIGHT,
    DIAGONAL_FROM_TOP_LEFT, //左上到右下
    DIAGONAL_FROM_TOP_RIGHT; // 右上到左下
}

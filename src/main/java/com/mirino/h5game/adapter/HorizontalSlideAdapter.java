/*
 * Same rows and binding as GameAdapter; it adds nothing of its own.
 */
package com.mirino.h5game.adapter;

public class HorizontalSlideAdapter extends GameAdapter {
}

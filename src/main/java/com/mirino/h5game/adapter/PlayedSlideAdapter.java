/*
 * Reuses GameAdapter as is; only the type differs.
 */
package com.mirino.h5game.adapter;

public class PlayedSlideAdapter extends GameAdapter {
}

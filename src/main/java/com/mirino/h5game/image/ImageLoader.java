/*
 * Shows the image at url in a Fresco SimpleDraweeView by URI.
 */
package com.mirino.h5game.image;

import com.facebook.drawee.view.*;

public class ImageLoader {
    public static void load(SimpleDraweeView view, String url, int width, int height) { view.setImageURI(android.net.Uri.parse(url)); }
}

/*
 * Mutable holder for one LCDUI Image, null until a caller assigns it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageHolder {

    public Image image;

    public ImageHolder() {
    }
}

// Stand-in for Minecraft's NativeImage: decodes a PNG, and refuses anything else.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

public class class_1011 {
    public static class_1011 method_4309(InputStream stream) throws IOException {
        ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
        reader.setInput(ImageIO.createImageInputStream(stream));
        reader.read(0);
        return new class_1011();
    }
}

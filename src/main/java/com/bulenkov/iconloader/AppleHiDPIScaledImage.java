/*
 * create always builds a JBHiDPIScaledImage of the given size and type, and is reports false for
 * every image.
 */
package com.bulenkov.iconloader;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class AppleHiDPIScaledImage {


  public static BufferedImage create(int width, int height, int imageType) {

      return new JBHiDPIScaledImage(width, height, imageType);

  }

  public static boolean is(Image image) {

      return false;

  }

}

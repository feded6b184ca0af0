/*
 * Returns the value held by a Ref created with false, or false if anything is thrown on the way.
 */
package com.bulenkov.iconloader;

import com.bulenkov.iconloader.util.Ref;

public class IsRetina {

  
  public static boolean isRetina() {
    try {
      Ref<Boolean> isRetina = Ref.create(false);
      return isRetina.get();
    }
    catch (Throwable ignore) {
      return false;
    }
  }
}

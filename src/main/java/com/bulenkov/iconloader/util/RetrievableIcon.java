/*
 * An Icon that can also hand out another Icon through retrieveIcon.
 */
package com.bulenkov.iconloader.util;

import javax.swing.Icon;

public interface RetrievableIcon extends Icon {

  Icon retrieveIcon();
}

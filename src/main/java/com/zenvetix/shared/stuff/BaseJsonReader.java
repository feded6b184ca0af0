/*
 * Contract for turning an InputStream into a libGDX JsonValue tree.
 */
package com.zenvetix.shared.stuff;

import com.badlogic.gdx.utils.JsonValue;

import java.io.InputStream;

public interface BaseJsonReader {

    JsonValue parse(InputStream is);
}

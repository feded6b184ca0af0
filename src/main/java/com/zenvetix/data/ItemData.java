/*
 * Holds one equipment entry's id and numeric type, read from an XML element.
 */
package com.zenvetix.data;

import com.badlogic.gdx.utils.XmlReader;

public class ItemData {

    public String id = "";
    public int type = -1;

    /**
     * Builds one entry from a <Object Class="Equipment"> element; "type" goes through Integer.decode as in ObjectData.
     */
    public ItemData(XmlReader.Element element) {
        this.id = element.getAttribute("id");
        // The value may be hex or decimal; for example, "0xa00" gives 2560.
        this.type = Integer.decode(element.get("type"));
    }
}

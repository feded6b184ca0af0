package com.zenvetix.shared.stuff;

/** Interface for objects that hold resources which must be released explicitly. */
public interface Disposable {

    /** Releases the resources held by this object. */
    void dispose();

}

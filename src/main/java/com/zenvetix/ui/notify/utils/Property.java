/*
 * Field annotation retained at runtime so reflection can read it, carrying an optional alias
 * string.
 */
package com.zenvetix.ui.notify.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value =
{
    ElementType.FIELD
})
public @interface Property
{

    String alias() default "";
}

/* Stand-in for the bundled db runtime's table annotation. */
package com.gg.ssp.net.x.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();

    /** SQL run once right after the table is created. */
    String onCreated() default "";
}

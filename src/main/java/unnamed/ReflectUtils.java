/*
 * Reflection helper that reads a named field, private ones included.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils {

    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) throws Exception {
        // Only fields declared on clazz itself are searched, not inherited ones.
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
}

/*
 * Treats a null array and a zero-length array alike as empty.
 */
package common.util;

public class ArrayUtil {

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }
}

/*
 * Passes the emptiness test to utilcode's StringUtils, where null counts as empty.
 */
package shared.util.core.helper;

import com.blankj.utilcode.util.StringUtils;

public class TextChecker {

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }
}

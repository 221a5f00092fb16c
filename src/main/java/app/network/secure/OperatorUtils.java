package app.network.secure;

import com.blankj.utilcode.util.PhoneUtils;

/**
 * The carrier of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other or none.
 */
public class OperatorUtils {

    public static int getOperatorType() {
        String operator = PhoneUtils.getSimOperatorByMnc();
        if ("中国移动".equals(operator)) {
            return 1;
        } else if ("中国联通".equals(operator)) {
            return 2;
        } else if ("中国电信".equals(operator)) {
            return 3;
        }
        return 0;
    }
}

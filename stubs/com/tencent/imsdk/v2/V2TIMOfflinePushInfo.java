// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: the offline push settings of a send (the code passes none).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}

// Stand-in for the MobTech SMS SDK (cn.smssdk), which is not served here: the result type of a
// token check (never produced here).
package cn.smssdk.wrapper;

public class TokenVerifyResult {
}

// Stand-in for the MobTech SMS SDK (cn.smssdk), which is not served here: the handler of its events.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}

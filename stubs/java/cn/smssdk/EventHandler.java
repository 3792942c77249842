// Stand-in for SMSSDK: handler of SMS verification answers (called off the main thread).
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}

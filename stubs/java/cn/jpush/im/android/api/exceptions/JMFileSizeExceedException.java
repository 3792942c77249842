// Stand-in for the JMessage IM SDK: thrown when a file is too big for a file message.
package cn.jpush.im.android.api.exceptions;

public class JMFileSizeExceedException extends Exception {
    public JMFileSizeExceedException(String message) {
        super(message);
    }
}

/*
 * Callback through which the text of a received SMS is passed to a listener.
 */
package mc.ambala.interfaces;

public interface SmsListener{
    public void messageReceived(String messageText);
}

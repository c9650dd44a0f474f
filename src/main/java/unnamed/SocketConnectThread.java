/*
 * A background thread that opens a TCP socket to host and port, applying the owner's read timeout
 * when it is non-zero. It wraps the socket in a CallResult, stores that as the owner's connection
 * and appends it to the owner's list. A connection failure is printed and the thread ends without
 * changing the owner.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class SocketConnectThread
extends Thread {
    public final ConnectionManager owner;
    public final int port;
    public final String host;

    public SocketConnectThread(ConnectionManager object, String string, int n) {
        this.owner = object;
        this.host = string;
        this.port = n;
    }

    @Override
    public final void run() {
        ConnectionManager owner = this.owner;
        try {
            Socket socket = new Socket(this.host, this.port);
            int timeout = owner.timeout;
            if (timeout != 0) {
                socket.setSoTimeout(timeout);
            }
            CallResult connection = owner.connection = new CallResult(owner, socket, 1000, owner);
            owner.list.add(connection);
            return;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return;
        }
    }
}

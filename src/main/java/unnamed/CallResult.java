/*
 * Wraps one client socket of a ConnectionManager and writes framed messages to it. The constructor
 * starts a DispatchTask thread for this connection as soon as the object is built. Each send
 * method writes a header from ConnectionManager, then the payload, then flushes, and any
 * IOException closes the connection, which also removes it from the manager's list.
 */
package unnamed;

import com.valteza.interfaces.OnMessagesListener;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

public final class CallResult {
    public final ConnectionManager server;
    public final Socket socket;
    public final int id;
    public final OnMessagesListener listener;

    public CallResult(ConnectionManager server, Socket socket, int id, OnMessagesListener listener) {
        this.server = server;
        this.socket = socket;
        this.id = id;
        this.listener = listener;
        // The thread name includes the thread's own id, so several connections get distinct names.
        final Thread thread = new DispatchTask(this, 3);
        thread.setName("CeShi_" + thread.getId());
        thread.start();
    }

    public final void sendFile(File file) {
        final Socket socket = this.socket;
        // The whole file is read into memory first; the header carries its name and byte length.
        final byte[] data = FileHelper.readBytes(file);
        try {
            socket.getOutputStream().write(ConnectionManager.fileHeader(file.getName(), data.length));
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            // Send failures are printed and close the connection, so no partial frame is followed
            // by more data and callers see the socket closed.
            e.printStackTrace();
            close();
        }
    }

    public final void sendText(String str) {
        final Socket socket = this.socket;
        // Uses the platform default charset, and the header carries the encoded byte count, not
        // the character count.
        final byte[] bytes = str.getBytes();
        try {
            socket.getOutputStream().write(ConnectionManager.messageHeader(1, bytes.length));
            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            e.printStackTrace();
            close();
        }
    }

    public final void sendBytes(byte[] bytes) {
        final Socket socket = this.socket;
        try {
            // Same framing as sendText, but with message type 3 instead of 1.
            socket.getOutputStream().write(ConnectionManager.messageHeader(3, bytes.length));
            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            e.printStackTrace();
            close();
        }
    }

    /**
     * Writes the bytes with no header, so the caller must supply any framing.
     */
    public final void sendRaw(byte[] bytes) {
        final Socket socket = this.socket;
        try {
            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            e.printStackTrace();
            close();
        }
    }

    public final void close() {
        final Socket socket = this.socket;
        // The isClosed check makes a second close a no-op, so removal from server.list happens
        // once.
        if (!socket.isClosed()) {
            server.list.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Runs one side of a framed socket link. The server constructor binds a ServerSocket and starts a
 * background thread on this manager, and the client constructor starts a SocketConnectThread
 * toward host and port. Every send and close method reaches the connections in list only through
 * open(), which takes a snapshot of the non-closed ones under list's lock. The manager is itself a
 * message listener and forwards each message to whatever listener is set at that moment. The
 * static helpers build the header bytes sent before a payload and save received file payloads.
 */
package unnamed;

import com.valteza.interfaces.OnMessagesListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A socket server or client for the sot command. Both sides exchange framed messages (text,
 * files, bytes; see messageHeader) over CallResult connections, and hand every received message
 * to listener.
 */
public final class ConnectionManager implements OnMessagesListener {
    /** The open connections: a server's clients, or a client's one connection. */
    public final ArrayList list = new ArrayList();
    /** Gets each received message with the connection it came on. */
    public OnMessagesListener listener;
    /** Whether a server takes new clients; a client keeps the flag without using it. */
    public volatile boolean createNew;
    /** The id of the newest connection: a server numbers its clients from 1, a client's is 1000. */
    public int id;
    /** The listening socket of a server; null for a client or when the port can't be bound. */
    public final ServerSocket server;
    /** The read timeout of each connection in milliseconds, 0 for none. */
    public final int timeout;
    /** Where received files are saved. */
    public final String directory;
    /**
     * Null for a server. For a client, getIp returns it until connection is set.
     */
    public final String host;
    /**
     * For a server, the port to bind. For a client, the port to connect to.
     */
    public final int port;
    /** A client's connection once it is made. */
    public volatile CallResult connection;

    /**
     * A server on the port, saving received files in directory.
     */
    public ConnectionManager(int port, String directory, int timeout, int backlog, boolean acceptNew) {
        this.port = port;
        this.directory = directory;
        this.timeout = timeout;
        this.createNew = acceptNew;
        this.host = null;
        // A bind failure is only printed. server stays null and no thread starts, so getIp takes
        // the client branch and returns host, which is null here.
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(port, backlog);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.server = socket;
        if (socket != null) {
            // Started only after every final field is set. The thread's own id goes into its name.
            Thread thread = new DispatchTask(this, 2);
            thread.setName("CeShi_" + thread.getId());
            thread.start();
        }
    }

    /**
     * A client connecting to host:port in the background; received files go to the temporary
     * folder.
     */
    public ConnectionManager(String host, int port, int timeout, boolean createNew) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.createNew = createNew;
        this.directory = System.getProperty("java.io.tmpdir");
        this.server = null;
        this.id = 1000;
        // Connecting runs off the calling thread, so the constructor returns before any connection
        // exists.
        new SocketConnectThread(this, host, port).start();
    }

    @Override
    public void Message(Object message, CallResult sender) {
        // The field is read once, so a listener cleared by another thread between the check and
        // the call can't cause a NullPointerException. With no listener, the message is dropped.
        OnMessagesListener target = listener;
        if (target != null) {
            target.Message(message, sender);
        }
    }

    /**
     * A server's own network address, or the address a client is connected to.
     */
    public String getIp() {
        if (server == null) {
            CallResult c = connection;
            // Until connected, a client reports the host string it was given, not a resolved
            // address.
            return c != null ? c.socket.getInetAddress().getHostAddress() : host;
        }
        try {
            // Takes the first IPv4 address of the first interface that is up and not loopback, in
            // enumeration order. Interfaces with only IPv6 addresses are passed over.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // Reached when no such address exists or the lookup throws.
        return "127.0.0.1";
    }

    /**
     * The open connections as their ids (kind 0), their remote addresses (kind 1), or the
     * connections themselves (any other kind).
     */
    public ArrayList getList(int kind) {
        ArrayList out = new ArrayList();
        // Works on the open() snapshot, so connections whose sockets are closed are left out of
        // every kind of result.
        for (CallResult c : open()) {
            if (kind == 0) {
                out.add(c.id);
            } else if (kind == 1) {
                out.add(c.socket.getInetAddress().getHostAddress());
            } else {
                out.add(c);
            }
        }
        return out;
    }

    /** Sends to every open connection (a client's one). */
    public void sendText(String text) {
        for (CallResult c : open()) {
            c.sendText(text);
        }
    }

    public void sendFile(File file) {
        for (CallResult c : open()) {
            c.sendFile(file);
        }
    }

    public void sendBytes(byte[] bytes) {
        for (CallResult c : open()) {
            c.sendBytes(bytes);
        }
    }

    public void sendRaw(byte[] bytes) {
        for (CallResult c : open()) {
            c.sendRaw(bytes);
        }
    }

    /**
     * Stops taking clients and closes the server socket and every connection.
     */
    public void close() {
        // Cleared first, so no new clients are taken while the sockets are closing.
        createNew = false;
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Connections whose sockets are already closed are skipped. list itself is not emptied
        // here.
        for (CallResult c : open()) {
            c.close();
        }
    }

    private ArrayList<CallResult> open() {
        ArrayList<CallResult> out = new ArrayList<>();
        // Copies under the lock and returns a separate list, so callers send and close without
        // holding list's lock.
        synchronized (list) {
            for (Object o : list.toArray()) {
                CallResult c = (CallResult) o;
                if (!c.socket.isClosed()) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /**
     * The 20-byte header before a message: byte 0 the type (1 text, 2 file, 3 bytes), byte 1 the
     * number of decimal digits of the length, bytes 2 on those digits lowest first, bytes 16-19
     * the marker "t]{o".
     */
    public static byte[] messageHeader(int type, int length) {
        byte[] header = new byte[20];
        // Negative lengths are written as 0. For example, length 305 gives header[1] = 3 and
        // header[2..4] = 5, 0, 3.
        String digits = Integer.toString(Math.max(0, length));
        header[0] = (byte) type;
        header[1] = (byte) digits.length();
        // An int has at most 10 decimal digits, so the digits end by byte 11 and never reach the
        // marker at bytes 16 to 19.
        for (int i = 0; i < digits.length(); i++) {
            header[2 + i] = (byte) (digits.charAt(digits.length() - 1 - i) - '0');
        }
        header[16] = 116;
        header[17] = 93;
        header[18] = 123;
        header[19] = 111;
        return header;
    }

    /**
     * The header of a file message: the type 2 header, then the name's length in one byte and
     * the name (at most 127 bytes).
     */
    public static byte[] fileHeader(String name, int length) {
        byte[] nameBytes = name.getBytes();
        // Names longer than 127 bytes are cut there, which keeps the length byte non-negative.
        // getBytes uses the platform default charset, and the cut may split a multi-byte
        // character.
        int n = Math.min(nameBytes.length, 127);
        byte[] header = new byte[21 + n];
        System.arraycopy(messageHeader(2, length), 0, header, 0, 20);
        header[20] = (byte) n;
        System.arraycopy(nameBytes, 0, header, 21, n);
        return header;
    }

    /**
     * Saves a received file in the connection owner's folder; returns its path, or null when it
     * can't be written.
     */
    public static String receiveFile(ConnectionManager owner, String name, byte[] data) {
        // Only the last path component of the sender's name is kept, so a name such as sub/x.txt
        // is saved as x.txt directly in directory.
        File file = new File(owner.directory, new File(name).getName());
        FileHelper.prepareFile(file.getPath(), false);
        // An existing file of that name is overwritten. The stream is closed whether or not the
        // write succeeds.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

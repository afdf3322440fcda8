// Stands in for the game client's server connection: prints each message it would send and keeps it.
package app.registry;

import java.util.Vector;

public final class Service {
    private static final Service service = new Service();

    public final Vector sent = new Vector();

    public static Service getInstance() {
        return service;
    }

    public void sendAction(int id) {
        send("sendAction " + id);
    }

    public void itemAction(byte type, byte index) {
        send("itemAction " + type + " " + index);
    }

    public void sendRefresh() {
        send("sendRefresh");
    }

    private void send(String message) {
        System.out.println("Service: " + message);
        sent.addElement(message);
    }
}

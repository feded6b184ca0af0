// Stand-in for the event service, which these machines cannot reach. Its account check stays in
// force: every login is refused as expired, and nothing else is ever sent.
package standin;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;
import com.zenvetix.shared.packet.client.LoginPacket;
import com.zenvetix.shared.packet.server.AccountDetailPacket;
import com.zenvetix.shared.packet.server.AdminMessagePacket;
import com.zenvetix.shared.packet.server.EventPacket;
import com.zenvetix.shared.packet.server.FailurePacket;
import com.zenvetix.shared.packet.server.PortalPacket;
import com.zenvetix.shared.packet.server.RealmConnectInfoPacket;
import com.zenvetix.shared.packet.server.RealmInfoPacket;
import com.zenvetix.shared.packet.server.Test;
import com.zenvetix.shared.packet.server.WelcomPacket;

import java.io.IOException;

/**
 * A KryoNet server on TCP 7777 / UDP 7778 answering each LoginPacket with "Account expired!".
 */
public class EventServiceStandIn {

    /**
     * The same classes in the same order as NetworkManager.init, so both sides agree on the IDs.
     */
    public static void register(Kryo kryo) {
        kryo.register(LoginPacket.class);
        kryo.register(AccountDetailPacket.class);
        kryo.register(AdminMessagePacket.class);
        kryo.register(FailurePacket.class);
        kryo.register(WelcomPacket.class);
        kryo.register(EventPacket.class);
        kryo.register(PortalPacket.class);
        kryo.register(RealmConnectInfoPacket.class);
        kryo.register(RealmInfoPacket.class);
        kryo.register(Test.class);
        kryo.register(byte[].class);
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server();
        register(server.getKryo());
        server.addListener(new Listener() {
            @Override
            public void received(Connection connection, Object object) {
                if (object instanceof LoginPacket) {
                    LoginPacket lp = (LoginPacket) object;
                    System.out.println("Login from " + lp.mail + " (version " + lp.version + "): account expired");
                    FailurePacket fp = new FailurePacket();
                    fp.error = "Account expired!";
                    connection.sendTCP(fp);
                }
            }
        });
        server.start();
        server.bind(7777, 7778);
        System.out.println("Event service stand-in listening on TCP 7777 / UDP 7778");
    }
}

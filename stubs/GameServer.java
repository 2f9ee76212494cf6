// Stand-in for the game's server, which is not rebuilt: listens on port 8885 (loopback) and
// prints each line (packet) that a client sends, until stopped. Run: java stubs/GameServer.java
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class GameServer {
	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(8885, 50, InetAddress.getLoopbackAddress());
		while (true) {
			try (Socket client = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
				for (String line; (line = in.readLine()) != null;) {
					System.out.println(line);
				}
			}
		}
	}
}

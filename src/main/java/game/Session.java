/*
 * Opens a socket when constructed, then sends each packet as one UTF-8 line: the elements are
 * joined by tabs and a newline ends the line. For example, the elements 1 and 7 go out as 1, a
 * tab, 7 and a newline.
 */
package game;

import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Session
{

    private PrintStream out;

    public Session(String host, int port) throws IOException
    {
        // Connects immediately and throws IOException when the host can't be reached;
        // GameCanvas.connect catches that exception.
        out = new PrintStream(new Socket(host, port).getOutputStream(), true, StandardCharsets.UTF_8);
    }

    public void dispatch(ObjectVector packet)
    {
        // An empty packet sends only a newline.
        String line = "";
        for(int i = 0; i < packet.size(); i++)
            line = line + (i > 0 ? "\t" : "") + packet.elementAt(i);
        // The stream has autoflush on, and a print that contains a newline flushes it, so each
        // packet leaves at once.
        out.print(line + "\n");
    }
}

/*
 * Tests main's remote switch: an httpjob download whose reply main's jobdone sub reads. A local
 * HttpServer on a free loopback port serves whatever status and body each test picks. download
 * runs one httpjob against it and waits until the job has succeeded or set an error. The server is
 * stopped after each test, so no port or server thread carries over into the next test.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSwitchTest {
    HttpServer server;

    /** A server on this machine that answers every GET with status and reply. */
    String serve(int status, String reply) throws Exception {
        // Port 0 makes the system pick a free port, which is read back for the URL; the root
        // context answers every path, /switch included.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // sendResponseHeaders needs the byte count of the body, so the reply is encoded before
            // its length is taken.
            byte[] b = reply.getBytes("UTF-8");
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/switch";
    }

    @After
    public void stop() {
        if (server != null)
            server.stop(0);
    }

    static httpjob download(String url) throws Exception {
        httpjob job = new httpjob();
        // The job is given main's processBA and main as its target, which is how its completion is
        // expected to reach main's jobdone.
        job._initialize(main.processBA, "probe", main.getObject());
        job._download(url);
        // Either condition ends the wait: _success on a reply, or a non-empty _errormessage on
        // failure.
        App.await(() -> job._success || job._errormessage.length() > 0);
        App.idle(0);
        return job;
    }

    @Test
    public void timerTDownloadsEveryOneAndAHalfSeconds() throws Exception {
        main m = App.launch().get();
        // Right after launch no download has failed yet.
        assertEquals("", m._httpjob._errormessage);
        App.idle(1500);
        // the switch's address is blank here, so its download fails
        App.await(() -> m._httpjob._errormessage.length() > 0);
    }

    @Test
    public void replyReachesJobdone() throws Exception {
        App.launch();
        httpjob job = download(serve(200, "showrubik=1"));
        assertTrue(job._success);
        assertEquals("showrubik=1", job._getstring());
        // jobdone matched the reply with the given (empty) pattern, which has no group 1
        assertTrue(App.logged("No group 1"));
    }

    @Test
    public void failureReachesJobdoneAndLeavesTheSwitch() throws Exception {
        App.launch();
        main._showrubik = true;
        httpjob job = download(serve(500, "down"));
        assertFalse(job._success);
        // A 500 status counts as a failure, with an error message starting with the code, and a
        // URL without a scheme fails too. Neither failure reaches jobdone's pattern match, so
        // _showrubik stays true.
        assertTrue(job._errormessage.startsWith("500"));
        assertFalse(download("no address")._success);
        assertTrue(main._showrubik);
        assertFalse(App.logged("No group 1"));
    }
}

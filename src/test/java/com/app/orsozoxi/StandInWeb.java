package com.app.orsozoxi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For tests of online jobs: starts the stand-in web server (stubs/webserver/StandInServer.java,
 * see the README) in its own process and stops it, sets the network state the way a device
 * reports it, and waits for answers that arrive on the main looper. The test JVM needs
 * -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore as the pom's Surefire argLine sets them.
 */
public final class StandInWeb {
    // Test JVMs running at once on this machine share one server: each holds a shared lock on
    // this file while it uses the server, and the last one to stop it ends it (by its pid).
    private static final Path LOCK = Paths.get(System.getProperty("java.io.tmpdir"), "standin-web.lock");
    private static final Path PID = Paths.get(System.getProperty("java.io.tmpdir"), "standin-web.pid");
    private static FileChannel lockFile;
    private static FileLock using;

    private StandInWeb() {
    }

    /** Starts the server unless one already answers (started by hand or by another test). */
    public static synchronized void start() throws Exception {
        if (using != null) return;
        if (lockFile == null) {
            lockFile = FileChannel.open(LOCK, StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
            Runtime.getRuntime().addShutdownHook(new Thread(StandInWeb::stop));
        }
        using = lockFile.lock(0, Long.MAX_VALUE, true);
        if (answers()) return;
        File log = new File("target/standin-web.log");
        log.getParentFile().mkdirs();
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/webserver/StandInServer.java")
                .redirectErrorStream(true).redirectOutput(log).start();
        long end = System.currentTimeMillis() + 60_000;
        while (!answers()) {
            // a server of another JVM starting at the same time may hold the ports: wait for it
            boolean portsTaken = new String(Files.readAllBytes(log.toPath())).contains("BindException");
            if ((!server.isAlive() && !portsTaken) || System.currentTimeMillis() > end) {
                server.destroy();
                throw new IllegalStateException("stand-in web server did not start:\n"
                        + new String(Files.readAllBytes(log.toPath())));
            }
            Thread.sleep(100);
        }
        // when another JVM's server won the ports, this one has ended by itself
        if (server.isAlive()) Files.write(PID, Long.toString(server.pid()).getBytes());
    }

    /** Ends the use of the server; the last user on this machine stops it. */
    public static synchronized void stop() {
        if (using == null) return;
        try {
            using.release();
            using = null;
            try (FileLock last = lockFile.tryLock()) {
                if (last != null && Files.exists(PID)) {
                    long pid = Long.parseLong(new String(Files.readAllBytes(PID)).trim());
                    ProcessHandle.of(pid).filter(p -> p.info().commandLine().orElse("").contains("StandInServer")).ifPresent(p -> {
                        p.destroy();
                        p.onExit().join();
                    });
                    Files.delete(PID);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The HTTP port is the server's last one to open. */
    private static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A connected Wi-Fi network, or (false) no active network, as a device reports it. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper (and its clock) until the condition holds; answers come from worker threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(50);
        }
    }
}

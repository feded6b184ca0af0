/*
 * Checks that logging keeps working when the log file cannot be opened. The test builds a
 * temporary folder in which log.txt is a non-empty directory. It then runs this class's main in a
 * second JVM with that folder as the working directory, and expects exit status 0 with the error
 * line printed.
 */
package com.zenvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetix.notifier.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class LogTest {

    /**
     * Run in a fresh JVM by the test, so that Log opens its file in the test's folder.
     */
    public static void main(String[] args) {
        Log.info("LogTest", "still logging");
        Log.error("LogTest", "still logging");
    }

    @Test
    public void loggingGoesOnWhenTheLogFileCannotBeOpened() throws Exception {
        Path dir = Files.createTempDirectory("log");
        // A folder named log.txt, with a file in it, can be neither deleted nor opened as the log.
        Files.createDirectories(dir.resolve("log.txt/kept"));
        // The child JVM gets a class path made of the code-source locations of Log and of this
        // test class, so it can find both Log and this main.
        String classPath = Log.class.getProtectionDomain().getCodeSource().getLocation().getPath() + File.pathSeparator
                + LogTest.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath, LogTest.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor so the child cannot stall on a full pipe. With stderr
        // merged in, the error line is found whichever stream it goes to, and the output becomes
        // the failure message.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, p.waitFor());
        assertTrue(output, output.contains("[ERROR] (LogTest) still logging"));
    }
}

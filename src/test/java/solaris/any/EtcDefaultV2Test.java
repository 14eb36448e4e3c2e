/*
 * Tests EtcDefaultV2 against real files: each test writes a uniquely named file under
 * /etc/default, runs executeV2 and checks the rows of its single table, so running it needs write
 * access to that folder. Before each test, System.err is redirected into a buffer so the
 * collector's warnings can be checked; afterwards it is restored and the file is deleted.
 */
package solaris.any;

import static org.junit.Assert.*;

import com.ibm.jac.CollectorV2.CollectorTable;
import com.ibm.jac.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EtcDefaultV2Test
{
    /**
     * The nanoTime suffix makes a clash with an existing file in /etc/default unlikely, since the
     * collector reads that folder.
     */
    private final String name = "etcdefaultv2test" + System.nanoTime();
    private final File file = new File("/etc/default", name);
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    /**
     * JUnit creates a new instance for each test, so this holds the stream as it was before
     * captureErr replaced it.
     */
    private final PrintStream oldErr = System.err;
    private final EtcDefaultV2 collector = new EtcDefaultV2();

    @Before
    public void captureErr ()
    {
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void cleanUp ()
    {
        System.setErr(oldErr);
        file.delete();
    }

    /** Writes the test's file, runs the collector and returns its rows after the header row. */
    private Vector execute (String text) throws Exception
    {
        try (FileWriter w = new FileWriter(file))
        {
            w.write(text);
        }
        Message [] msgs = collector.executeV2();
        assertEquals(1, msgs.length);
        Vector rows = msgs[0].getDataVector();
        // Removing the header row checks it and lets callers index data rows from 0.
        assertArrayEquals(new Object[] {"FILE", "KEYWORD", "ARGUMENT"}, (Object []) rows.remove(0));
        return (rows);
    }

    @Test
    public void describesItself ()
    {
        assertEquals(2, collector.getReleaseNumber());
        assertArrayEquals(new String[] {"SunOS"}, collector.getCompatibleOS());
        // The list still holds FILENAME after being cleared, so getParameters must build a new
        // Vector on every call.
        collector.getParameters().clear();
        assertEquals(Arrays.asList("FILENAME"), collector.getParameters());
        CollectorTable [] tables = collector.getTables();
        assertEquals(1, tables.length);
        assertEquals("SUN_ETC_DEFAULT_V2", tables[0].getName());
        Vector columns = tables[0].getColumns();
        assertEquals(3, columns.size());
        assertEquals("FILE", ((CollectorTable.Column) columns.elementAt(0)).getName());
        assertEquals("KEYWORD", ((CollectorTable.Column) columns.elementAt(1)).getName());
        assertEquals("ARGUMENT", ((CollectorTable.Column) columns.elementAt(2)).getName());
    }

    @Test
    public void readsTheNamedFilesThatExist () throws Exception
    {
        Vector names = new Vector(Arrays.asList(name, "", "nosuchfile" + name));
        collector.setParameterValues("FILENAME", names);
        // Trace: the comment line and the blank line are skipped, "  A = B " is trimmed to A and
        // B, "no delimiter" has no '=' and is skipped, and "KEY=" gives a null argument, not an
        // empty string, so two rows result.
        Vector rows = execute("# A=comment\n\n  A = B \nno delimiter\nKEY=\n");
        assertEquals(2, rows.size());
        assertArrayEquals(new Object[] {name, "A", "B"}, (Object []) rows.elementAt(0));
        assertArrayEquals(new Object[] {name, "KEY", null}, (Object []) rows.elementAt(1));
        // The collector removes the empty name and the missing file from the very Vector it was
        // handed.
        assertEquals(Arrays.asList(name), names);
        assertTrue(err.toString().contains("HCVHC0011W File nosuchfile" + name + " does not exist."));
        collector.setParameterValues("FILENAME", new Vector(Arrays.asList("nosuchfile" + name)));
        // When no named file exists, only the header row comes back.
        assertTrue(execute("A=B\n").isEmpty());
    }

    @Test
    public void readsEveryFileWithoutFilename () throws Exception
    {
        Vector rows = execute("A=B\n");
        // Without FILENAME, every file in /etc/default is read, so other files add rows; only this
        // file's row is looked for.
        assertTrue(rows.stream().anyMatch(row -> Arrays.equals((Object []) row, new Object[] {name, "A", "B"})));
    }

    @Test
    public void warnsAboutAFileWithoutParameters () throws Exception
    {
        collector.setParameterValues("FILENAME", new Vector(Arrays.asList(name)));
        assertTrue(execute("# only a comment\n").isEmpty());
        assertTrue(err.toString().contains("HCVSA0011W The file " + name + " does not contain any parameters."));
    }
}
